// Stand-in for Minecraft's ProjectileUtil.
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.datafixers.util.Either;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.component.AttackRange;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
	/**
	 * The block argument is ignored, so blocks never stop the ray, unlike Minecraft.
	 */
	public static Either<Object, Collection<EntityHitResult>> getHitEntitiesAlong(Entity shooter, AttackRange range, Predicate<Entity> filter, ClipContext.Block block) {
		Vec3 eye = shooter.getEyePosition(), look = shooter.getLookAngle();
		List<EntityHitResult> hits = new ArrayList<>();
		for (Entity entity : shooter.level().entities) {
			double distance = entity.clip(eye, look, range.hitboxMargin());
			if (filter.test(entity) && distance >= range.minRange() && distance <= range.maxRange()) hits.add(new EntityHitResult(entity, eye.add(look.scale(distance))));
		}
		hits.sort(Comparator.comparingDouble(hit -> hit.getLocation().distanceTo(eye)));
		return Either.right(hits);
	}
}
