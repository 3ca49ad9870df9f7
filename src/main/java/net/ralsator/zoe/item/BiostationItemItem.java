/*
 * Defines an item that, when used on a block, creates a ZoeModEntities.BIOSTATION entity on the
 * clicked face's side and takes one from the stack.
 */
package net.ralsator.zoe.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.ralsator.zoe.init.ZoeModEntities;

public class BiostationItemItem extends Item {
	public BiostationItemItem() {
		super(new Item.Properties().m_41487_(1));
	}

	/**
	 * Places a biostation on the clicked face's side of the block, and uses up the item.
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level world = context.m_43725_();
		// The spawn and the stack decrement happen only when m_5776_ is false, yet SUCCESS is
		// returned on both sides.
		if (!world.m_5776_()) {
			BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
			Entity biostation = ZoeModEntities.BIOSTATION.get().m_20615_(world);
			// The first and third coordinates get 0.5 added: a neighbour block at 3, 64, -2 places
			// the entity at 3.5, 64, -1.5.
			biostation.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
			world.m_7967_(biostation);
			context.m_43722_().m_41774_(1);
		}
		return InteractionResult.SUCCESS;
	}
}
