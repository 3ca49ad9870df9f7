/*
 * Heals a player by the given amount, narrowed to float, through m_5634_. Null and non-player
 * entities are ignored.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class HealPlayerProcedure {
	public static void execute(Entity entity, double healing) {
		if (entity == null)
			return;
		Entity testEntity = null;
		double healAmount = 0;
		testEntity = entity;
		healAmount = healing;
		if (testEntity instanceof Player _player) {
			_player.m_5634_((float) healing);
			return;
		}
	}
}
