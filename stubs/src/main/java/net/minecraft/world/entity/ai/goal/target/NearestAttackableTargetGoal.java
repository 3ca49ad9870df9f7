// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/** Without a target, takes the nearest living entity of the class within the follow range (scaled by how visible it is). */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	protected final Mob f_26135_;
	protected final Class<T> f_26048_;
	protected LivingEntity f_26050_;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, mustSee, false);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this.f_26135_ = mob;
		this.f_26048_ = targetType;
	}

	@Override
	public boolean m_8036_() {
		if (f_26135_.m_5448_() != null)
			return false;
		double range = f_26135_.m_21133_(Attributes.f_22277_);
		f_26050_ = null;
		for (T e : f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82400_(range), e -> e != f_26135_ && e.m_6084_()))
			if (f_26135_.m_20238_(e.m_20182_()) <= Math.pow(range * e.m_20968_(f_26135_), 2) && (f_26050_ == null || f_26135_.m_20238_(e.m_20182_()) < f_26135_.m_20238_(f_26050_.m_20182_())))
				f_26050_ = e;
		return f_26050_ != null;
	}

	@Override
	public boolean m_8045_() {
		return false;
	}

	@Override
	public void m_8056_() {
		f_26135_.m_6710_(f_26050_);
	}
}
