// Stand-in for Minecraft's Options.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

/**
 * Only five key mappings exist here, each unbound (code -1) and kept in a map by name, where
 * Minecraft's Options holds an array of many more.
 */
public class Options {
	public final Map<String, KeyMapping> keyMappings = new HashMap<>();
	public final KeyMapping keyUp = add("key.forward");
	public final KeyMapping keyLeft = add("key.left");
	public final KeyMapping keyDown = add("key.back");
	public final KeyMapping keyRight = add("key.right");
	public final KeyMapping keyJump = add("key.jump");

	private KeyMapping add(String name) {
		KeyMapping key = new KeyMapping(name, InputConstants.Type.KEYSYM, -1, null);
		keyMappings.put(name, key);
		return key;
	}
}
