/*
 * Returns true only for an EnvoyEntity whose DATA_deputy value read through m_20088_ is true; null
 * or any other entity gives false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.EnvoyEntity;

public class DeputyDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof EnvoyEntity _datEntL0 ? _datEntL0.m_20088_().m_135370_(EnvoyEntity.DATA_deputy) : false) == true;
	}
}
