// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Moves away from the nearest entity of the class within the distance. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
	protected final PathfinderMob f_25015_;
	private final Class<T> avoidClass;
	private final float maxDist;
	private final double walkSpeedModifier;
	private final double sprintSpeedModifier;
	protected T f_25016_;

	public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
		this.f_25015_ = mob;
		this.avoidClass = avoidClass;
		this.maxDist = maxDist;
		this.walkSpeedModifier = walkSpeedModifier;
		this.sprintSpeedModifier = sprintSpeedModifier;
	}

	@Override
	public boolean m_8036_() {
		List<T> near = f_25015_.m_9236_().m_6443_(avoidClass, f_25015_.m_20191_().m_82400_(maxDist), e -> e != f_25015_ && e.m_6084_());
		f_25016_ = null;
		for (T e : near)
			if (f_25016_ == null || f_25015_.m_20238_(e.m_20182_()) < f_25015_.m_20238_(f_25016_.m_20182_()))
				f_25016_ = e;
		return f_25016_ != null && f_25015_.m_20238_(f_25016_.m_20182_()) <= maxDist * maxDist;
	}

	@Override
	public boolean m_8045_() {
		return !f_25015_.m_21573_().m_26571_();
	}

	@Override
	public void m_8056_() {
		double dx = f_25015_.m_20185_() - f_25016_.m_20185_();
		double dz = f_25015_.m_20189_() - f_25016_.m_20189_();
		double len = Math.max(Math.sqrt(dx * dx + dz * dz), 1.0E-7);
		double speed = f_25015_.m_20238_(f_25016_.m_20182_()) < 49.0 ? sprintSpeedModifier : walkSpeedModifier;
		// Speed is picked once, at start (sprint within 7 blocks), while the game re-picks it each
		// tick and finds the flee spot by random search rather than 8 blocks directly away.
		f_25015_.m_21573_().m_26519_(f_25015_.m_20185_() + dx / len * 8, f_25015_.m_20186_(), f_25015_.m_20189_() + dz / len * 8, speed);
	}
}
