/*
 * Registers a dash key on V and a settings key on O under one spearcore category and serves them
 * from static getters. The fields are filled only by the constructor, so both getters return null
 * until an instance exists, and each new instance registers the mappings again.
 */
package ralvavo.spearcore;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class KeyBindings {
	private static KeyMapping dashKey;
	private static KeyMapping openConfigKey;

	public KeyBindings() {
		KeyMapping.Category category = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("spearcore", "spearcore"));
		dashKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.spearcore.dash", InputConstants.Type.KEYSYM, InputConstants.KEY_V, category));
		openConfigKey = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.spearcore.open_config", InputConstants.Type.KEYSYM, InputConstants.KEY_O, category));
	}

	public static KeyMapping dashKey() {
		return dashKey;
	}

	public static KeyMapping openConfigKey() {
		return openConfigKey;
	}
}
