/*
 * Rewards the killing entity by raising its zoe:humanity attribute by 25. A player also gets a +25
 * message labelled with the stats.zoe.biotechne text.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public class IntrovercyEntityDiesProcedure {
	public static void execute(Entity sourceentity) {
		if (sourceentity == null)
			return;
		double grantCalc = 0;
		// The new value is the attribute's m_22115_() plus grantCalc, passed to m_22100_, so kills
		// add up: three kills starting from 100 reach 175.
		grantCalc = 25;
		// The message is sent only where m_5776_() is false, and DecimalFormat prints 25 as "25".
		if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(
					Component.m_237113_(("+" + new DecimalFormat("##.##").format(grantCalc) + " ") + Component.m_237115_("stats.zoe.biotechne").getString()), true);
		((LivingEntity) sourceentity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22100_(
				((LivingEntity) sourceentity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity")))
						.m_22115_() + grantCalc);
	}
}
