/*
 * Returns 0 for a null entity, 2.5 for an envoy with DATA_ambassador, 0.5 for one with DATA_rebel,
 * and 1 otherwise.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.EnvoyEntity;

public class EnvoyScaleProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Ambassador is tested first, so an envoy with both flags gets 2.5.
		if (entity instanceof EnvoyEntity _datEntB3 && _datEntB3.m_20088_().m_135370_(EnvoyEntity.DATA_ambassador)) {
			return 2.5;
		} else if (entity instanceof EnvoyEntity _datEntB1 && _datEntB1.m_20088_().m_135370_(EnvoyEntity.DATA_rebel)) {
			return 0.5;
		}
		return 1;
	}
}
