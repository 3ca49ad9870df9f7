/*
 * Maps a saw item to a tier multiplier by checking its item tags from highest tier down, so an
 * item in several saw tags takes the highest value.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;

public class SawTierReturnProcedure {
	public static double execute(ItemStack itemstack) {
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("zoe:saw_abyssal")))) {
			return 2;
		} else if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("zoe:saw_evolved")))) {
			return 1.5;
		} else if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("zoe:saw_advanced")))) {
			return 1;
		}
		// Items in none of the three tags, including an empty stack, fall back to 0.5.
		return 0.5;
	}
}
