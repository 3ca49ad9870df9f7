package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Introvercy evades: while "zIntrovercyEvasion" is above 0 every hit is refused. A hit that lands
 * opens a 20-tick evasion window (counted down by IntrovercyEvasionProcedure) and sets
 * "zIntrovercyReverse", which turns its rejection beams back to their anchors.
 */
public class IntrovercyEntityIsHurtProcedure {
	public static boolean execute(Level world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null)
			return true;
		if (entity.getPersistentData().m_128459_("zIntrovercyEvasion") > 0)
			return false;
		if (!world.m_5776_()) {
			entity.getPersistentData().m_128347_("zIntrovercyEvasion", 20);
			entity.getPersistentData().m_128379_("zIntrovercyReverse", true);
		}
		return true;
	}
}
