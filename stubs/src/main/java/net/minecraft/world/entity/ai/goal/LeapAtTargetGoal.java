// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** On the ground and 2 to 4 blocks from the target, leaps at it (1 in 5 ticks). */
public class LeapAtTargetGoal extends Goal {
	private final Mob mob;
	private final float yd;

	public LeapAtTargetGoal(Mob mob, float yd) {
		this.mob = mob;
		this.yd = yd;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = mob.m_5448_();
		if (target == null || !mob.m_20096_())
			return false;
		double d = mob.m_20238_(target.m_20182_());
		return d >= 4.0 && d <= 16.0 && mob.m_217043_().m_188503_(5) == 0;
	}

	@Override
	public boolean m_8045_() {
		return !mob.m_20096_();
	}

	@Override
	public void m_8056_() {
		LivingEntity target = mob.m_5448_();
		double dx = target.m_20185_() - mob.m_20185_();
		double dz = target.m_20189_() - mob.m_20189_();
		double len = Math.sqrt(dx * dx + dz * dz);
		if (len > 1.0E-7) {
			dx = dx / len * 0.4;
			dz = dz / len * 0.4;
		}
		mob.m_20256_(new Vec3(dx + mob.m_20184_().f_82479_ * 0.2, yd, dz + mob.m_20184_().f_82481_ * 0.2));
	}
}
