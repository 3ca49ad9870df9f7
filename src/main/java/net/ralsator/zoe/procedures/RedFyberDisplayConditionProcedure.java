/*
 * True only when the entity is a FyberEntity whose DATA_color value equals "red"; null and other
 * entities give false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.FyberEntity;

public class RedFyberDisplayConditionProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((entity instanceof FyberEntity _dataEntity67 && _dataEntity67 != null ? _dataEntity67.m_20088_().m_135370_(FyberEntity.DATA_color) : "")).equals("red"));
	}
}
