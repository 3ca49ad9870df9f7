/*
 * Item that spawns a PlasmanadeEntity of the ZoeModEntities.PLASMANADE type from the user and
 * takes one off the held stack.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.ralsator.zoe.entity.PlasmanadeEntity;
import net.ralsator.zoe.init.ZoeModEntities;

public class PlasmanadeItemItem extends Item {
	public PlasmanadeItemItem() {
		super(new Item.Properties().m_41487_(64));
	}

	/**
	 * Throws one plasmanade along the thrower's look, as a snowball is thrown.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// The entity is built only when world.m_5776_() is false; it is aimed with the look
		// vector's x, y and z plus 1.5f and 1.0f, then added to the world.
		if (!world.m_5776_()) {
			PlasmanadeEntity plasmanade = new PlasmanadeEntity(ZoeModEntities.PLASMANADE.get(), entity, world);
			Vec3 look = entity.m_20154_();
			plasmanade.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 1.5f, 1.0f);
			world.m_7967_(plasmanade);
		}
		// This shrink sits outside the branch, so it runs on both sides: a stack of 64 becomes 63,
		// and that same stack object is returned with SUCCESS.
		itemstack.m_41774_(1);
		return new InteractionResultHolder<>(InteractionResult.SUCCESS, itemstack);
	}
}
