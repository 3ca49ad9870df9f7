/*
 * Display condition that is true only for a FyberEntity whose DATA_color value equals "green".
 * Null gives false, and other entities compare an empty string, which is also false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.FyberEntity;

public class GreenFyberDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof FyberEntity _datEntGetStr ? _datEntGetStr.m_20088_().m_135370_(FyberEntity.DATA_color) : "").equals("green");
	}
}
