/*
 * Formats the entity's ZoeModAttributes.VOLT value with the pattern ##.##, so 0.25 stays 0.25 and
 * 2.0 shows as 2. A null entity gives empty.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

public class StatsVoltStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_(ZoeModAttributes.VOLT.get()).m_22135_());
	}
}
