// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
	public static final SoundEvent ARMADILLO_ROLL = of("entity.armadillo.roll");
	public static final SoundEvent FIREWORK_ROCKET_LARGE_BLAST = of("entity.firework_rocket.large_blast");
	public static final SoundEvent NAUTILUS_DASH = of("entity.nautilus.dash");
	public static final SoundEvent NAUTILUS_DASH_ON_LAND = of("entity.nautilus.dash_on_land");
	public static final SoundEvent WARDEN_LISTENING_ANGRY = of("entity.warden.listening_angry");

	private static SoundEvent of(String path) { return new SoundEvent(Identifier.withDefaultNamespace(path)); }
}
