// Stand-in for Minecraft's Registry: a look-up gives the key asked for.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	public ResourceKey<T> getOrThrow(ResourceKey<T> key) { return key; }
}
