// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Turns the mob to the wanted spot and steps it there at its movement speed times the modifier. */
public class MoveControl {
	protected final Mob f_24974_;
	protected double f_24975_;
	protected double f_24976_;
	protected double f_24977_;
	protected double f_24978_;
	protected Operation f_24981_ = Operation.WAIT;

	public MoveControl(Mob mob) {
		this.f_24974_ = mob;
	}

	/** setWantedPosition */
	public void m_6849_(double x, double y, double z, double speedModifier) {
		this.f_24975_ = x;
		this.f_24976_ = y;
		this.f_24977_ = z;
		this.f_24978_ = speedModifier;
		this.f_24981_ = Operation.MOVE_TO;
	}

	/** tick */
	public void m_8126_() {
		if (f_24981_ != Operation.MOVE_TO) {
			f_24974_.m_21564_(0.0F);
			return;
		}
		f_24981_ = Operation.WAIT;
		double dx = f_24975_ - f_24974_.m_20185_();
		double dz = f_24977_ - f_24974_.m_20189_();
		double dist = Math.sqrt(dx * dx + dz * dz);
		if (dist < 1.0E-7)
			return;
		float speed = (float) (f_24978_ * f_24974_.m_21133_(Attributes.f_22279_));
		f_24974_.m_146922_(m_24991_(f_24974_.m_146908_(), (float) (Mth.m_14136_(dz, dx) * (180 / Math.PI)) - 90.0F, 90.0F));
		f_24974_.m_7910_(speed);
		double step = Math.min(speed, dist);
		// The stub moves the mob itself, up to speed blocks per tick, while the game's move
		// control only turns it and sets its speed, and travel moves it.
		f_24974_.m_6034_(f_24974_.m_20185_() + dx / dist * step, f_24974_.m_20186_(), f_24974_.m_20189_() + dz / dist * step);
	}

	/** rotlerp */
	protected float m_24991_(float from, float to, float maxChange) {
		float delta = Mth.m_14177_(to - from);
		return from + Mth.m_14036_(delta, -maxChange, maxChange);
	}

	public enum Operation {
		WAIT, MOVE_TO, STRAFE, JUMPING;
	}
}
