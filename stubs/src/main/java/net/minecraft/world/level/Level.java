// Stand-in for Minecraft's Level: particles are counted and printed once a tick.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;

public class Level {
	public final List<Entity> entities = new ArrayList<>();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final Map<String, Integer> particles = new TreeMap<>();

	public RegistryAccess registryAccess() { return registryAccess; }
	/**
	 * Only counts by type, and ignores position and speed.
	 */
	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.merge(particle.type().toString(), 1, Integer::sum);
	}
	public void tick() {
		particles.forEach((id, count) -> System.out.println("[particles] " + count + " " + id));
		particles.clear();
	}
}
