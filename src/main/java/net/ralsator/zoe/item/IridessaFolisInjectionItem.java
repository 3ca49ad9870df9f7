package net.ralsator.zoe.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * An enhancer injection: used to the end, after which EnhancerOnUseProcedure empties its slot and
 * hands back a syringe.
 */
public class IridessaFolisInjectionItem extends Item {
	public IridessaFolisInjectionItem() {
		super(new Item.Properties().m_41487_(1));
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
}
