/*
 * Tests whether an entity is a cyborg whose type value is "desert".
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.CyborgEntity;

public class CyborgDesertDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A null entity returns false, and non-cyborgs compare an empty string, so both give
		// false.
		return ((entity instanceof CyborgEntity _datEntL0 ? _datEntL0.m_20088_().m_135370_(CyborgEntity.DATA_type) : "")).equals("desert");
	}
}
