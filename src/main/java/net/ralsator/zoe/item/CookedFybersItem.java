/*
 * Defines a food item built with 5 and 0.6f in its FoodProperties. When it hits an entity, it runs
 * FybersLivingEntityIsHitWithItemProcedure with the target's level and the stack.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.procedures.FybersLivingEntityIsHitWithItemProcedure;

public class CookedFybersItem extends Item {
	public CookedFybersItem() {
		super(new Item.Properties().m_41487_(64).m_41489_((new FoodProperties.Builder()).m_38760_(5).m_38758_(0.6f).m_38767_()));
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// The superclass result is taken first and returned unchanged, so the procedure cannot
		// alter it.
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		FybersLivingEntityIsHitWithItemProcedure.execute(entity.m_9236_(), itemstack);
		return retval;
	}
}
