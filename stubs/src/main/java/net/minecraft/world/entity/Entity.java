// Stand-in for Minecraft's Entity, on flat ground.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
	private final String name;
	private final Level level;
	private Vec3 position;
	private float yRot;

	public Entity(String name, Level level, Vec3 position) {
		this.name = name;
		this.level = level;
		this.position = position;
	}

	public double getX() { return position.x(); }
	public double getY() { return position.y(); }
	public double getZ() { return position.z(); }
	public Vec3 position() { return position; }
	public void setPos(Vec3 position) { this.position = position; }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public Level level() { return level; }
	/**
	 * Eye height is fixed at 1.62 for every entity, where Minecraft uses each entity's own.
	 */
	public Vec3 getEyePosition() { return position.add(new Vec3(0, 1.62, 0)); }
	/**
	 * Ignores pitch, so the look vector always stays level.
	 */
	public Vec3 getLookAngle() { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }
	public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }
	public String toString() { return name; }

	// Where a level ray meets the hitbox (widened by margin, facing the ray); infinite on a miss.
	public double clip(Vec3 from, Vec3 direction, double margin) {
		double dx = position.x() - from.x(), dz = position.z() - from.z();
		return Math.abs(dx * direction.z() - dz * direction.x()) <= 0.3 + margin ? dx * direction.x() + dz * direction.z() - 0.3 - margin : Double.POSITIVE_INFINITY;
	}
}
