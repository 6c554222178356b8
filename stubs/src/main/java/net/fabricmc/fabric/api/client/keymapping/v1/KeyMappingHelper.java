// Stand-in for Fabric API's KeyMappingHelper.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class KeyMappingHelper {
	public static KeyMapping registerKeyMapping(KeyMapping key) {
		// A duplicate name overwrites here; Fabric API throws instead.
		Minecraft.getInstance().options.keyMappings.put(key.getName(), key);
		return key;
	}
}
