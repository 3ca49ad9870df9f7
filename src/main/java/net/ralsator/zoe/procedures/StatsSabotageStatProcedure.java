/*
 * Formats the entity's ZoeModAttributes.SABOTAGE value with the pattern ##.##, so 0.25 stays 0.25
 * and 5.0 shows as 5. A null entity gives an empty string.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.zoe.init.ZoeModAttributes;

public class StatsSabotageStatProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("##.##").format(((LivingEntity) entity).m_21051_(ZoeModAttributes.SABOTAGE.get()).m_22135_());
	}
}
