/*
 * Counts down the zIntrovercyEvasion number in an entity's persistent data by one per call while
 * it is positive, so 3 becomes 2 and 0 stays 0.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class IntrovercyEvasionProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both branches subtract one, so the value drops whatever m_5776_() returns.
		if (entity.getPersistentData().m_128459_("zIntrovercyEvasion") > 0) {
			if (world.m_5776_()) {
				entity.getPersistentData().m_128347_("zIntrovercyEvasion", (entity.getPersistentData().m_128459_("zIntrovercyEvasion") - 1));
			}
			if (!world.m_5776_()) {
				entity.getPersistentData().m_128347_("zIntrovercyEvasion", (entity.getPersistentData().m_128459_("zIntrovercyEvasion") - 1));
			}
		}
	}
}
