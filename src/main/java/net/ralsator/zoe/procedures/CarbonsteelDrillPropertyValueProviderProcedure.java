/*
 * Returns how many ticks the entity has spent using an item, but only when the given stack is the
 * very same object in use; otherwise, and for a null or non-living entity, it returns 0.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class CarbonsteelDrillPropertyValueProviderProcedure {
	public static double execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return 0;
		ItemStack testerr = ItemStack.f_41583_;
		testerr = itemstack;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21211_() : ItemStack.f_41583_) == itemstack) {
			return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21252_() : 0);
		}
		return 0;
	}
}
