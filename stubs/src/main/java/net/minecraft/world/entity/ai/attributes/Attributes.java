// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;

public class Attributes {
	/**
	 * A Holder<Attribute> in Minecraft; only an Identifier here.
	 */
	public static final Identifier ENTITY_INTERACTION_RANGE = Identifier.withDefaultNamespace("entity_interaction_range");
}
