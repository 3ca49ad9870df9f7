/*
 * Defines an item with m_41487_(1) that m_7203_ puts into use with a SUCCESS result and m_8105_
 * gives a fixed 72000. Its onEntitySwing and m_5551_ hooks hand off to two procedures.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.ralsator.zoe.procedures.LaserDrillEntitySwingsItemProcedure;
import net.ralsator.zoe.procedures.LaserDrillOnStoppedUsingProcedure;

public class LaserDrillItem extends Item {
	public LaserDrillItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		return 72000;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// m_6672_ runs first, so the returned holder carries the hand's stack as read after that
		// call.
		entity.m_6672_(hand);
		return new InteractionResultHolder<>(InteractionResult.SUCCESS, entity.m_21120_(hand));
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
		// Super runs before the procedure and its result is returned as is. The procedure gets
		// entity.m_9236_(), the swinging entity and the stack.
		boolean retval = super.onEntitySwing(itemstack, entity);
		LaserDrillEntitySwingsItemProcedure.execute(entity.m_9236_(), entity, itemstack);
		return retval;
	}

	@Override
	public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int time) {
		// The procedure takes no arguments, so the stack, world, entity and time go unused, and
		// super is not called.
		LaserDrillOnStoppedUsingProcedure.execute();
	}
}
