/*
 * True only when the entity is a FyberEntity whose DATA_color value equals "purple"; null and
 * other entities give false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.entity.FyberEntity;

public class PurpleFyberDisplayConditionProcedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (((entity instanceof FyberEntity _dataEntity70 && _dataEntity70 != null ? _dataEntity70.m_20088_().m_135370_(FyberEntity.DATA_color) : "")).equals("purple"));
	}
}
