/*
 * Formats the entity's ZoeModAttributes.PLATING value with the pattern ##.##, so 1.256 shows as
 * 1.26 and 3.0 as 3. A null entity gives an empty string.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

public class StatsPlatingStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22135_());
	}
}
