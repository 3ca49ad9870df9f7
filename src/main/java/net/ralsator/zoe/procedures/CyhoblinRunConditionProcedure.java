/*
 * Returns false for a null entity or for a TamableAnimal whose m_21824_() is true, and returns
 * true otherwise, including for entities that are not TamableAnimal.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;

public class CyhoblinRunConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return !(((entity instanceof TamableAnimal _tamIsTame) ? _tamIsTame.m_21824_() : false)) && !(((entity instanceof TamableAnimal _tamIsTame) ? _tamIsTame.m_21824_() : false));
	}
}
