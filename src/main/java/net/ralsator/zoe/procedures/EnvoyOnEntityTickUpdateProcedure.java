/*
 * Runs the per-tick logic for an envoy when world.m_5776_() is false. It first calls the
 * minion-spawn and wheel-crush procedures, then makes one-time role rolls for non-rebels, and
 * finally branches on whether the entity has an m_5448_() target.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.entity.EnvoyEntity;

public class EnvoyOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			AmbassadorMinionSpawnProcedure.execute(world, x, z, entity);
			EnvoyWheelCrushProcedure.execute(world, x, y, z, entity);
			if (!(entity instanceof EnvoyEntity _datEntI ? _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_rebel) : false)) {
				// the role rolls happen only once, guarded by persistent flags
				if (((entity instanceof EnvoyEntity _datEntI ? _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_ambassador) : false) == false) && (!(entity.getPersistentData().m_128471_("zMediator")))) {
					// The mediator flag is set when a draw from 1 to 3 equals 1; zMediator is
					// written whether or not it hit, so a failed roll is never retried on later
					// ticks.
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 3) && entity instanceof EnvoyEntity _datEntSetI) {
						_datEntSetI.m_20088_().m_135381_(EnvoyEntity.DATA_mediator, true);
					}
					entity.getPersistentData().m_128379_("zMediator", true);
				}
				if (!(entity.getPersistentData().m_128471_("zDeputy"))) {
					// Deputy is rolled independently of ambassador and mediator, so one envoy may
					// carry both mediator and deputy.
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 4) && entity instanceof EnvoyEntity _datEntSetI) {
						_datEntSetI.m_20088_().m_135381_(EnvoyEntity.DATA_deputy, true);
					}
					entity.getPersistentData().m_128379_("zDeputy", true);
				}
			}
			// A non-Mob entity counts as having no target and goes to the lifetime procedure.
			if ((entity instanceof Mob _entity ? _entity.m_5448_() : null) == null) {
				EnvoyLifetimeProcedure.execute(world, x, y, z, entity);
			} else {
				if (entity instanceof EnvoyEntity _datEntI ? _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_ambassador) : false) {
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 200)) {
						AmbassadorMobCallProcedure.execute(world, x, y, z, entity);
					}
				}
				// Called for every envoy with a target, whatever its mediator flag.
				MediatorOnTickProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
