/*
 * Formats the entity's Attributes.f_22285_ value with the pattern ##.##, so 2.005 shows as 2 and
 * 8.0 as 8. A null entity gives an empty string.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StatsArmorToughnessStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_((Attributes.f_22285_)).m_22135_());
	}
}
