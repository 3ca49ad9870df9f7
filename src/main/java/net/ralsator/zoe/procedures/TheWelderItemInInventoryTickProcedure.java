/*
 * Sets zWelderCharge in the stack's tag to 0 when the stack's item differs from the item of the
 * stack given by m_21205_ for a living entity, or by ItemStack.f_41583_ for any other entity, and
 * the charge is above 0.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class TheWelderItemInInventoryTickProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (((itemstack.m_41720_() != (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_())
				&& (itemstack.m_41784_().m_128459_("zWelderCharge") > 0))) {
			// A charge that is already zero or negative is not rewritten.
			itemstack.m_41784_().m_128347_("zWelderCharge", 0);
		}
	}
}
