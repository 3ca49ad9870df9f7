/*
 * Returns true only for an EnvoyEntity whose DATA_rebel flag is set; null and any other entity
 * give false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.EnvoyEntity;

public class RebelDisplayConditionProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity instanceof EnvoyEntity _datEntI && _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_rebel)));
	}
}
