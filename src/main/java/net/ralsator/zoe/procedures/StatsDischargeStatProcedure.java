/*
 * Formats the entity's ZoeModAttributes.DISCHARGE value with the pattern ##.##, so 0.75 stays 0.75
 * and 2.0 shows as 2. A null entity gives an empty string.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

public class StatsDischargeStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22135_());
	}
}
