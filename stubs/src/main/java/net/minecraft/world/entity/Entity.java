// Stand-in for Minecraft's Entity: a position on flat ground, a view direction and a 0.6 wide hitbox.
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
	public Vec3 getEyePosition() { return position.add(new Vec3(0, 1.62, 0)); }
	public Vec3 getLookAngle() { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }
	public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }
	public String toString() { return name; }

	// How far along a level ray the hitbox, widened by margin, begins; infinite when the ray misses it.
	public double clip(Vec3 from, Vec3 direction, double margin) {
		double half = 0.3 + margin, near = 0, far = Double.POSITIVE_INFINITY;
		for (double[] axis : new double[][] {{from.x(), direction.x(), position.x()}, {from.z(), direction.z(), position.z()}}) {
			double t1 = (axis[2] - half - axis[0]) / axis[1], t2 = (axis[2] + half - axis[0]) / axis[1];
			if (axis[1] == 0 && Math.abs(axis[0] - axis[2]) > half) return Double.POSITIVE_INFINITY;
			if (axis[1] == 0) continue;
			near = Math.max(near, Math.min(t1, t2));
			far = Math.min(far, Math.max(t1, t2));
		}
		return near <= far ? near : Double.POSITIVE_INFINITY;
	}
}
