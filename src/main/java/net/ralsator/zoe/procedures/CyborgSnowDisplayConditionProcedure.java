/*
 * Returns true only for a CyborgEntity whose DATA_type value is "snow".
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.CyborgEntity;

public class CyborgSnowDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Entities that are not cyborgs map to an empty string, so they fail the match.
		return (entity instanceof CyborgEntity _datEntGetS ? _datEntGetS.m_20088_().m_135370_(CyborgEntity.DATA_type) : "").equals("snow");
	}
}
