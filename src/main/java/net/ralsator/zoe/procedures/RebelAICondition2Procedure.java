/*
 * Inverse of the rebel check: true for any non-null entity that is not an EnvoyEntity with
 * DATA_rebel set, and false for null.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.EnvoyEntity;

public class RebelAICondition2Procedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (!(((entity instanceof EnvoyEntity _datEntI && _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_rebel)) == true)));
	}
}
