package net.ralsator.zoe.procedures;

import net.minecraft.world.item.ItemStack;

public class EgoDeathLifeReductionProcedure {
	/**
	 * Stage is recomputed only when life is below 50000: under 5000 gives 0, under 20000 gives 1,
	 * otherwise 2.
	 */
	public static void execute(ItemStack egoDeath, double subtract) {
		egoDeath.m_41784_().m_128347_("zEgoDeathLife", egoDeath.m_41784_().m_128459_("zEgoDeathLife") - subtract);
		if (50000 > egoDeath.m_41784_().m_128459_("zEgoDeathLife")) {
			egoDeath.m_41784_().m_128347_("zEgoDeathStage", 2);
		}
		if (20000 > egoDeath.m_41784_().m_128459_("zEgoDeathLife")) {
			egoDeath.m_41784_().m_128347_("zEgoDeathStage", 1);
		}
		if (5000 > egoDeath.m_41784_().m_128459_("zEgoDeathLife")) {
			egoDeath.m_41784_().m_128347_("zEgoDeathStage", 0);
		}
	}
}
