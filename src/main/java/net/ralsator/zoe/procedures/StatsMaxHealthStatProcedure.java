/*
 * Formats the entity's Attributes.f_22276_ value with the pattern ##.##, so 20.0 shows as 20 and
 * 26.5 as 26.5. A null entity gives an empty string.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class StatsMaxHealthStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_((Attributes.f_22276_)).m_22135_());
	}
}
