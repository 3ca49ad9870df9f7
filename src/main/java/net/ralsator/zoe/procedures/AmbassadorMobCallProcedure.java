/*
 * Runs only on the server and only for a Mob that already has a target. It scans every Mob in a
 * box around the passed coordinates and sets the caller's target on each one that passes the
 * filter.
 */
package net.ralsator.zoe.procedures;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * An ambassador calls the zoe:mechanical mobs within 32 blocks onto its own target, as the
 * mechanical beacon lures them (tamed mobs are left alone).
 */
public class AmbassadorMobCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// An entity that is not a Mob gets a null target, so the call returns just below.
		LivingEntity target = entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null;
		if (world.m_5776_() || target == null)
			return;
		final Vec3 _center = new Vec3(x, y, z);
		List<Mob> _entfound = world.m_6443_(Mob.class, new AABB(_center, _center).m_82400_(32), e -> true);
		for (Mob entityiterator : _entfound) {
			// Excluding the target keeps it from being set on itself when it is a mechanical mob
			// too. Excluding the caller leaves its own target untouched.
			if (entityiterator != entity && entityiterator != target && entityiterator.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zoe:mechanical")))
					&& !(entityiterator instanceof TamableAnimal _tamIsTame && _tamIsTame.m_21824_())) {
				entityiterator.m_6710_(target);
			}
		}
	}
}
