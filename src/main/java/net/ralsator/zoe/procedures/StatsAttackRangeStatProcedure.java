/*
 * Formats the entity's ForgeMod.ENTITY_REACH value with the pattern ##.##, so 3.0 shows as 3 and
 * 4.567 as 4.57. A null entity gives an empty string.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeMod;

public class StatsAttackRangeStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_(ForgeMod.ENTITY_REACH.get()).m_22135_());
	}
}
