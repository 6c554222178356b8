// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public class ParticleTypes {
	public static final ParticleOptions POOF = new ParticleOptions(Identifier.withDefaultNamespace("poof"));
	public static final ParticleOptions WITCH = new ParticleOptions(Identifier.withDefaultNamespace("witch"));
}
