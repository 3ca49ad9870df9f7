/*
 * Reports whether the entity carries the zCyborgPsycho flag in its persistent data; a null entity
 * counts as false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;

public class CyborgPsychoAIConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getPersistentData().m_128471_("zCyborgPsycho"));
	}
}
