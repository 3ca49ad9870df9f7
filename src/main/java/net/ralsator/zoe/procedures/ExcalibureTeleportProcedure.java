package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.LevelAccessor;

public class ExcalibureTeleportProcedure {
	/**
	 * A mob holding Excalibure teleports to its target; a mob with no target stays.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_() && (entity instanceof Mob _mob ? _mob.m_5448_() : null) != null) {
			LivingEntity target = ((Mob) entity).m_5448_();
			entity.m_6021_(target.m_20185_(), target.m_20186_(), target.m_20189_());
		}
	}
}
