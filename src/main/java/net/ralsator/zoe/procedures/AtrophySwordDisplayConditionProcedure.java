/*
 * Reports whether the entity's main-hand item is DECLINE; a null entity gives false, and a
 * non-living entity's hand counts as empty.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

public class AtrophySwordDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZoeModItems.DECLINE.get();
	}
}
