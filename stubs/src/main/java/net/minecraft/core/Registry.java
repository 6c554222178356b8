// Stand-in for Minecraft's Registry: a look-up gives the holder of the key asked for.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	public Holder<T> getOrThrow(ResourceKey<T> key) { return new Holder<>(key); }
}
