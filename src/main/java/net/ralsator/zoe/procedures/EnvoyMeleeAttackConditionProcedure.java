/*
 * True for any non-null entity except an EnvoyEntity whose DATA_mediator value is true; false for
 * null.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.EnvoyEntity;

public class EnvoyMeleeAttackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (!((entity instanceof EnvoyEntity _datEntBool && _datEntBool.m_20088_().m_135370_(EnvoyEntity.DATA_mediator))));
	}
}
