/*
 * Reports whether the entity is the player stored as assimilatedPlayer in the world's map
 * variables, comparing m_20149_() with equals. A null entity, a non-player, or a call where
 * m_5776_() is true each gives false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.zoe.network.ZoeModVariables;

public class IsAssimilatedProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		if (world.m_5776_())
			return false;
		if ((entity instanceof Player) == false)
			return false;
		return (entity.m_20149_()).equals((ZoeModVariables.MapVariables.get(world).assimilatedPlayer));
	}
}
