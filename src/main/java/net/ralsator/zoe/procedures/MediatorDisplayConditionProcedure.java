/*
 * Reports whether an entity is an EnvoyEntity whose mediator data flag is set; a null entity or
 * any other type yields false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.EnvoyEntity;

public class MediatorDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return entity instanceof EnvoyEntity _datEntI ? _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_mediator) : false;
	}
}
