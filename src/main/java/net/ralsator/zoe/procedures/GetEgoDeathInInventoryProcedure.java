/*
 * Returns the EGO_DEATH stack from a player's inventory f_35974_ list, or ItemStack.f_41583_ for a
 * null entity, an entity that is not a player, or when nothing matches.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

public class GetEgoDeathInInventoryProcedure {
	public static ItemStack execute(Entity entity) {
		if (entity == null)
			return ItemStack.f_41583_;
		ItemStack egoDeath = ItemStack.f_41583_;
		Entity testEntity = null;
		testEntity = entity;
		if (testEntity instanceof Player _player) {
			// The loop does not break, so when several stacks match, the last one is returned.
			for (ItemStack stackiterator : _player.m_150109_().f_35974_) {
				if (stackiterator.m_41720_() == ZoeModItems.EGO_DEATH.get()) {
					egoDeath = stackiterator;
				}
			}
			return egoDeath;
		}
		return ItemStack.f_41583_;
	}
}
