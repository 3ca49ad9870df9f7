/*
 * Defines an item with m_41487_(64) whose m_7203_ starts use via m_6672_ and returns CONSUME,
 * while m_8105_ yields 32 for any stack.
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

/**
 * An enhancer powder: used to the end, one is taken and EnhancerOnUseProcedure starts its effect.
 */
public class IridessaFolisItem extends Item {
	public IridessaFolisItem() {
		super(new Item.Properties().m_41487_(64));
	}

	@Override
	public int m_8105_(ItemStack itemstack) {
		return 32;
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		entity.m_6672_(hand);
		return new InteractionResultHolder<>(InteractionResult.CONSUME, entity.m_21120_(hand));
	}

	@Override
	public ItemStack m_5922_(ItemStack itemstack, Level world, LivingEntity entity) {
		// m_41774_(1) changes the passed stack in place, and that same object is returned, so the
		// caller sees the change. The base version is not called.
		itemstack.m_41774_(1);
		return itemstack;
	}
}
