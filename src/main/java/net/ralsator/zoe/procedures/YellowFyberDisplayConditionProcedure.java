/*
 * Returns true only for a FyberEntity whose DATA_color value equals "yellow". Null and any other
 * entity return false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.FyberEntity;

public class YellowFyberDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof FyberEntity _datEntS ? _datEntS.m_20088_().m_135370_(FyberEntity.DATA_color) : "").equals("yellow");
	}
}
