/*
 * Returns the entity's m_21252_ value while the given stack is the very object returned by its
 * m_21211_ (a reference comparison, not item equality). It returns 0 otherwise or for a null
 * entity.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class EmpiraUsePropertyValueProviderProcedure {
	public static double execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return 0;
		ItemStack main = ItemStack.f_41583_;
		ItemStack copiedItem = ItemStack.f_41583_;
		double slotCounter = 0;
		main = itemstack;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21211_() : ItemStack.f_41583_) == itemstack) {
			return entity instanceof LivingEntity _livEnt ? _livEnt.m_21252_() : 0;
		}
		return 0;
	}
}
