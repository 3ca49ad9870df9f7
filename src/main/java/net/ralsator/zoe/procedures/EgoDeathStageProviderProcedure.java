/*
 * Returns the stack's zEgoDeathStage tag value, read as a double.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.item.ItemStack;

public class EgoDeathStageProviderProcedure {
	public static double execute(ItemStack itemstack) {
		return itemstack.m_41784_().m_128459_("zEgoDeathStage");
	}
}
