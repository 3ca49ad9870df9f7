/*
 * Returns the "zExcalibureCharge" number from a stack's tag data, the value that also scales
 * Excalibure's particle chance.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.item.ItemStack;

public class ExcaliburePropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		return itemstack.m_41784_().m_128459_("zExcalibureCharge");
	}
}
