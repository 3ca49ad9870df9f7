/*
 * Runs a cyhoblin's explode-on-target behaviour each tick, driven by persistent-data flags. When
 * the entity has a live target, is owned and has zCyhoblinExplode set, it switches its command to
 * wander, marks itself as tracking and paths to the target. Once the straight-line distance drops
 * under 2, it explodes at its own position and clears all three flags. With no live target,
 * tracking is cleared, and while zCyhoblinExplode stays set a red-light particle is sent every
 * tick.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class CyhoblinOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Entity target = null;
		Entity owner = null;
		double distance = 0;
		if (!world.m_5776_()) {
			Entity _ent = entity;
			target = _ent instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null;
			if (target != null && target.m_6084_()) {
				if (IsOwnedProcedure.execute(world, entity)) {
					if (entity.getPersistentData().m_128471_("zCyhoblinExplode")) {
						entity.getPersistentData().m_128359_("zOwnerCommand", "wander");
						entity.getPersistentData().m_128379_("zCyhoblinTracking", true);
						if (entity instanceof Mob _entity)
							_entity.m_21573_().m_26519_((target.m_20185_()), (target.m_20186_()), (target.m_20189_()), (float) 1);
						// This is the full 3D distance; offsets of 1, 1 and 1 give about 1.73,
						// which is under 2 and triggers the blast.
						distance = Math.sqrt(Math.pow((target.m_20185_() - entity.m_20185_()), 2) + Math.pow((target.m_20186_() - entity.m_20186_()), 2) + Math.pow((target.m_20189_() - entity.m_20189_()), 2));
						if (distance < 2) {
							if (world instanceof Level _level && !_level.m_5776_())
								_level.m_254877_(entity, new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_), entity), null, x, y, z,
										3, true, Level.ExplosionInteraction.MOB);
							// Clearing zCyhoblinExplode here stops both the chase and the particle
							// trail on later ticks.
							entity.getPersistentData().m_128359_("zOwnerCommand", "");
							entity.getPersistentData().m_128379_("zCyhoblinExplode", false);
							entity.getPersistentData().m_128379_("zCyhoblinTracking", false);
						}
					}
				}
			} else {
				entity.getPersistentData().m_128379_("zCyhoblinTracking", false);
			}
			if (entity.getPersistentData().m_128471_("zCyhoblinExplode")) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ZoeModParticleTypes.REDLIGHT.get(), x, y, z, 1, 0.1, 0.2, 0.1, 0.01);
			}
		}
	}
}
