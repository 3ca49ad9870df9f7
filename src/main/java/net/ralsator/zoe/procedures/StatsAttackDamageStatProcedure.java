/*
 * Formats the entity's Attributes.f_22281_ value with the pattern ##.##, so 3.333 shows as 3.33
 * and 1.0 as 1. A null entity gives an empty string.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StatsAttackDamageStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_((Attributes.f_22281_)).m_22135_());
	}
}
