/*
 * Reads back, as a double, the zFybersSw value the hit procedure sets.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.item.ItemStack;

public class FybersPropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		return itemstack.m_41784_().m_128459_("zFybersSw");
	}
}
