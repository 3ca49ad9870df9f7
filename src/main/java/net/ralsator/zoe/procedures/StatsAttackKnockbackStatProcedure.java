/*
 * Formats the entity's Attributes.f_22282_ value with the pattern ##.##, so 0.125 shows as 0.12
 * and 0.0 as 0. A null entity gives an empty string.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StatsAttackKnockbackStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_((Attributes.f_22282_)).m_22135_());
	}
}
