package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Runs on the ticks an envoy has no target: "zEnvoyLifetime" counts those ticks, and after 6000
 * of them (five minutes) a non-rebel envoy leaves the world. Having a target again does not reset
 * the count.
 */
public class EnvoyLifetimeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_() || RebelAIConditionProcedure.execute(entity))
			return;
		entity.getPersistentData().m_128347_("zEnvoyLifetime", (entity.getPersistentData().m_128459_("zEnvoyLifetime") + 1));
		if (entity.getPersistentData().m_128459_("zEnvoyLifetime") >= 6000)
			entity.m_146870_();
	}
}
