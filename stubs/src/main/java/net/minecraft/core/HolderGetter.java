// Stand-in for Minecraft's HolderGetter: a tag gives the keys it holds.
package net.minecraft.core;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
	List<ResourceKey<T>> getOrThrow(TagKey<T> tag);
}
