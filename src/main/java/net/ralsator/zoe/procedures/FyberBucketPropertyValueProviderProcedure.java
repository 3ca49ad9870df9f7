/*
 * Maps the zFyberColor string in a stack's tag to a number: yellow 1, purple 2, red 3, green 4.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.item.ItemStack;

public class FyberBucketPropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		// Any other string leaves 0; matching is exact and case-sensitive, so "Red" gives 0.
		double colorNum = 0;
		if ((itemstack.m_41784_().m_128461_("zFyberColor")).equals("yellow")) {
			colorNum = 1;
		} else if ((itemstack.m_41784_().m_128461_("zFyberColor")).equals("purple")) {
			colorNum = 2;
		} else if ((itemstack.m_41784_().m_128461_("zFyberColor")).equals("red")) {
			colorNum = 3;
		} else if ((itemstack.m_41784_().m_128461_("zFyberColor")).equals("green")) {
			colorNum = 4;
		}
		return colorNum;
	}
}
