/*
 * Formats the entity's ForgeMod.BLOCK_REACH value with the pattern ##.##, so 4.5 shows as 4.5 and
 * 5.0 as 5. A null entity gives empty.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.ForgeMod;

public class StatsBlockReachStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_(ForgeMod.BLOCK_REACH.get()).m_22135_());
	}
}
