/*
 * Returns the value read under the "zCyberdrunkState" key from an item stack as a double, for use
 * as an item property.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.item.ItemStack;

//Item Properties
public class CyberdrunkPropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		return itemstack.m_41784_().m_128459_("zCyberdrunkState");
	}
}
