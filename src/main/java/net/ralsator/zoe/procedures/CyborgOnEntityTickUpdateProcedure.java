/*
 * Per-tick hook for a cyborg. On the server, once every 20 ticks of the entity's f_19797_ counter,
 * it sends 10 sparks particles at the entity's position raised by m_20206_(), when its persistent
 * flag zCyborgPsycho is true. The spread is 0.1 on each axis and the speed is 0.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.init.ZoeModParticleTypes;

public class CyborgOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_() == false && entity.f_19797_ % 20 == 0) {
			if (entity.getPersistentData().m_128471_("zCyborgPsycho") && world instanceof ServerLevel _level) {
				_level.m_8767_(ZoeModParticleTypes.SPARKS.get(), x, y + entity.m_20206_(), z, 10, 0.1, 0.1, 0.1, 0);
			}
		}
	}
}
