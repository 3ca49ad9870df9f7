/*
 * Returns true for any stack whose item is not the energy cell, so an energy cell gives false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

public class IonicCrucibleEnergySlotReturnProcedure {
	public static boolean execute(ItemStack itemstack) {
		return itemstack.m_41720_() != ZoeModItems.ENERGY_CELL.get();
	}
}
