/*
 * Formats the entity's Attributes.f_22283_ value with the pattern ##.##, so 4.0 shows as 4 and
 * 1.6667 as 1.67. A null entity gives an empty string.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StatsAttackSpeedStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_((Attributes.f_22283_)).m_22135_());
	}
}
