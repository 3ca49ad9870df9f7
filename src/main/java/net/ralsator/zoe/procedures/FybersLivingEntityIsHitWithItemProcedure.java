/*
 * Marks an item stack by storing 1 under zFybersSw, which FybersPropertyValueProviderProcedure
 * reads back.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class FybersLivingEntityIsHitWithItemProcedure {
	public static void execute(LevelAccessor world, ItemStack itemstack) {
		if ((!world.m_5776_() && itemstack.m_41613_() == 1)) {
			// A draw from 1 to 1000 must hit 1, so about one call in a thousand marks the stack.
			if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 1000)) {
				itemstack.m_41784_().m_128347_("zFybersSw", 1);
			}
		}
	}
}
