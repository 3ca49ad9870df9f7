/*
 * Runs only while world.m_5776_() is false and entity.m_6084_() is true. Without a target the
 * zPortDupeCD cooldown stays at 300. With a target, every 20th f_19797_ either lowers the cooldown
 * by 20 or, once it is at 0 or below, replicates, so from 300 replication happens on the 16th
 * check. The laser attack runs on every call that has a target.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

public class PortOnEntityTickUpdateProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_() && entity.m_6084_()) {
			Entity target = null;
			{
				Entity _ent = entity;
				if (_ent instanceof Mob _mndEnt)
					target = _mndEnt.m_5448_();
			}
			if (target == null) {
				{
					Entity _ent = entity;
					_ent.getPersistentData().m_128347_("zPortDupeCD", 300);
				}
			} else {
				if ((entity.f_19797_ % 20) == 0) {
					{
						Entity _ent = entity;
						if (_ent.getPersistentData().m_128459_("zPortDupeCD") <= 0) {
							PortReplicationProcedure.execute(world, x, y, z, entity);
						} else {
							_ent.getPersistentData().m_128347_("zPortDupeCD", entity.getPersistentData().m_128459_("zPortDupeCD") - 20);
						}
					}
				}
				PortLaserAttackProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
