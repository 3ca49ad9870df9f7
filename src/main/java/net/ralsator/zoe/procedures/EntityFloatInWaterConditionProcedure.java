/*
 * Returns false only when the entity is a Mob whose m_5448_ target exists and has a lower m_20186_
 * than the entity; otherwise it returns true.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class EntityFloatInWaterConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof Mob _mt ? _mt.m_5448_() : null) != null && (entity instanceof Mob _mt ? _mt.m_5448_() : null).m_20186_() < entity.m_20186_()) {
			return false;
		}
		return true;
	}
}
