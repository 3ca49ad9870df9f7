/*
 * Reads an entity's stored amplifier for an enhancer item from its persistent data.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnhancerAmplifierReturnProcedure {
	public static double execute(Entity target, ItemStack enhancer) {
		if (target == null)
			return 0;
		// The key is the item registry id with ':' replaced by '_', so "zoe:x" becomes
		// "zoe_x_amplifier"; a null target gives 0.
		return target.getPersistentData()
				.m_128459_(ForgeRegistries.ITEMS.getKey(enhancer.m_41720_()).toString().replace(":", "_") + "_amplifier");
	}
}
