package net.ralsator.zoe.procedures;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * The entity whose UUID is the persistent "zOwner" string, looked up in the level. A malformed
 * UUID, an owner not in this level, or a client level give null.
 */
public class GetOwnerProcedure {
	public static Entity execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return null;
		return new Object() {
			public Entity getEntityFromUUID(LevelAccessor world, String uuid) {
				try {
					UUID _uuid = UUID.fromString(uuid);
					if (world instanceof ServerLevel _servLevel) {
						return _servLevel.m_8791_(_uuid);
					}
					return null;
				} catch (Exception e) {
					return null;
				}
			}
		}.getEntityFromUUID(world, entity.getPersistentData().m_128461_("zOwner"));
	}
}
