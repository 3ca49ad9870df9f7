/*
 * Called with an entity and an amplifier, it clears the entity's walk-mode flag in its player
 * capability and syncs it. It then nudges the entity's rotation by a random amount scaled by the
 * amplifier, and on a server level it occasionally spawns blue volt particles around the entity's
 * middle.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.init.ZoeModParticleTypes;
import net.ralsator.zoe.network.ZoeModVariables;

public class ShockOnEffectActiveTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double amplifier) {
		if (entity == null)
			return;
		// Walk mode is forced off on every call, and the sync sends the change to the client.
		boolean setWalkModeFalse = false;
		entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.walkMode = setWalkModeFalse;
			capability.syncPlayerVariables(entity);
		});
		{
			// jitter the view by up to half a degree per amplifier level
			Entity _ent = entity;
			_ent.m_146922_((float) (entity.m_146908_() + Mth.m_216263_(RandomSource.m_216327_(), -0.5, 0.5) * amplifier));
			_ent.m_146926_((float) (entity.m_146909_() + Mth.m_216263_(RandomSource.m_216327_(), -0.5, 0.5) * amplifier));
			// The new yaw is copied into the body, head and previous-tick fields so the turn
			// applies at once instead of being smoothed from the old angle.
			_ent.m_5618_(_ent.m_146908_());
			_ent.m_5616_(_ent.m_146908_());
			_ent.f_19859_ = _ent.m_146908_();
			_ent.f_19860_ = _ent.m_146909_();
			if (_ent instanceof LivingEntity _entity) {
				_entity.f_20884_ = _entity.m_146908_();
				_entity.f_20886_ = _entity.m_146908_();
			}
		}
		// The range 1 to 20 is inclusive, so particles appear on about one call in twenty, or 5%.
		if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 20)) {
			// Five particles are sent, centred at half the entity's height. The horizontal spread
			// is half its width, and the vertical spread is a random value within plus or minus
			// half its height.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ZoeModParticleTypes.BLUE_VOLT.get(), x, y + (entity.m_20206_() / 2), z, 5, (entity.m_20205_() / 2), Mth.m_216263_(RandomSource.m_216327_(), (entity.m_20206_() / -2), (entity.m_20206_() / 2)),
						(entity.m_20205_() / 2), 0.1);
		}
	}
}
