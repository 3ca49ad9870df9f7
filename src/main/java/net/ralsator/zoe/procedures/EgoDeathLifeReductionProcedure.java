package net.ralsator.zoe.procedures;

import net.minecraft.world.item.ItemStack;

public class EgoDeathLifeReductionProcedure {
	/**
	 * Stage is capped only when life is below 50000: under 5000 at 0, under 20000 at 1, otherwise
	 * at 2. A lower stage is kept; only the stage-up ritual raises it.
	 */
	public static void execute(ItemStack egoDeath, double subtract) {
		egoDeath.m_41784_().m_128347_("zEgoDeathLife", egoDeath.m_41784_().m_128459_("zEgoDeathLife") - subtract);
		if (50000 > egoDeath.m_41784_().m_128459_("zEgoDeathLife")) {
			egoDeath.m_41784_().m_128347_("zEgoDeathStage", Math.min(2, egoDeath.m_41784_().m_128459_("zEgoDeathStage")));
		}
		if (20000 > egoDeath.m_41784_().m_128459_("zEgoDeathLife")) {
			egoDeath.m_41784_().m_128347_("zEgoDeathStage", Math.min(1, egoDeath.m_41784_().m_128459_("zEgoDeathStage")));
		}
		if (5000 > egoDeath.m_41784_().m_128459_("zEgoDeathLife")) {
			egoDeath.m_41784_().m_128347_("zEgoDeathStage", Math.min(0, egoDeath.m_41784_().m_128459_("zEgoDeathStage")));
		}
	}
}
