/*
 * Formats the entity's ForgeMod.SWIM_SPEED value with the pattern ##.##, so 0.975 shows as 0.98
 * and 1.0 as 1. A null entity gives empty.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeMod;

public class StatsSwimSpeedStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22135_());
	}
}
