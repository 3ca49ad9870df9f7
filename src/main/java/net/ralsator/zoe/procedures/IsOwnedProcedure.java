package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * An entity is owned when its persistent "zOwner" UUID string is set, as OwnedMobTickProcedure
 * reads it.
 */
public class IsOwnedProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		return !(entity.getPersistentData().m_128461_("zOwner").isEmpty());
	}
}
