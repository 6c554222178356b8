// Stand-in for Minecraft's PiercingWeapon.
package net.minecraft.world.item.component;

import net.minecraft.world.entity.Entity;

public class PiercingWeapon {
	/**
	 * Only excludes the attacker; Minecraft also checks the target.
	 */
	public static boolean canHitEntity(Entity attacker, Entity target) { return target != attacker; }
}
