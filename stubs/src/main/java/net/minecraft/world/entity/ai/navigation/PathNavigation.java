// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/** Plain navigation: no path finding, the mob heads straight for the spot through its move control. */
public abstract class PathNavigation {
	protected final Mob f_26494_;
	protected final Level f_26495_;
	private double targetX;
	private double targetY;
	private double targetZ;
	private double speedModifier;
	private boolean moving;

	public PathNavigation(Mob mob, Level level) {
		this.f_26494_ = mob;
		this.f_26495_ = level;
	}

	/** moveTo */
	public boolean m_26519_(double x, double y, double z, double speedModifier) {
		this.targetX = x;
		this.targetY = y;
		this.targetZ = z;
		this.speedModifier = speedModifier;
		this.moving = true;
		return true;
	}

	/** isDone */
	public boolean m_26571_() {
		return !moving;
	}

	/** stop */
	public void m_26573_() {
		moving = false;
	}

	public void m_7638_() {
		if (!moving)
			return;
		double dx = targetX - f_26494_.m_20185_();
		double dz = targetZ - f_26494_.m_20189_();
		if (dx * dx + dz * dz < 0.25)
			moving = false;
		else
			f_26494_.m_21566_().m_6849_(targetX, targetY, targetZ, speedModifier);
	}
}
