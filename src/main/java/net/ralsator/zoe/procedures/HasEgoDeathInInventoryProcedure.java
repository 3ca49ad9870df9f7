/*
 * Reports whether a player's f_35974_ inventory list holds any item whose description id is
 * item.zoe.ego_death. Non-players and null give false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class HasEgoDeathInInventoryProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		boolean hasEgoDeath = false;
		Entity testEntity = null;
		testEntity = entity;
		if (testEntity instanceof Player _player) {
			// The loop does not stop at the first match. The result is the same, but every slot is
			// checked.
			for (ItemStack itemstackiterator : _player.m_150109_().f_35974_) {
				if (itemstackiterator.m_41720_().m_5524_().equals(("item.zoe.ego_death"))) {
					hasEgoDeath = true;
				}
			}
			return hasEgoDeath;
		}
		return false;
	}
}
