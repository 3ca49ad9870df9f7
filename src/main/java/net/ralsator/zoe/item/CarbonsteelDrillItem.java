/*
 * Defines an item that starts a hold on use and reports SUCCESS with the held stack. When the hold
 * is released, m_5551_ calls CarbonsteelDrillOnPlayerStoppedUsingProcedure.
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
import net.ralsator.zoe.procedures.CarbonsteelDrillOnPlayerStoppedUsingProcedure;

public class CarbonsteelDrillItem extends Item {
	public CarbonsteelDrillItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		// 72000 is returned for every stack, whatever it holds.
		return 72000;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		entity.m_6672_(hand);
		return new InteractionResultHolder<>(InteractionResult.SUCCESS, entity.m_21120_(hand));
	}

	@Override
	public void m_5551_(ItemStack itemstack, Level world, LivingEntity entity, int time) {
		// The procedure takes no arguments, so the stack, level, user and time given here are not
		// passed to it.
		CarbonsteelDrillOnPlayerStoppedUsingProcedure.execute();
	}
}
