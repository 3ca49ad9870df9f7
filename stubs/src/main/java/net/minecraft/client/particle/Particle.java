// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/** A particle's motion and life; it draws nothing. */
public abstract class Particle {
	protected final ClientLevel f_107208_;
	protected double f_107212_;
	protected double f_107213_;
	protected double f_107214_;
	protected double f_107215_;
	protected double f_107216_;
	protected double f_107217_;
	protected boolean f_107219_ = true;
	protected boolean f_107220_;
	protected final RandomSource f_107223_ = RandomSource.m_216327_();
	protected int f_107224_;
	protected int f_107225_;
	protected float f_107226_;
	protected float f_172258_ = 0.98F;
	private float width = 0.6F;
	private float height = 1.8F;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.f_107208_ = level;
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
		this.f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
		m_107250_(0.2F, 0.2F);
	}

	protected void m_107250_(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void m_5989_() {
		if (f_107224_++ >= f_107225_) {
			f_107220_ = true;
			return;
		}
		f_107216_ -= 0.04 * f_107226_;
		// Moves by the whole speed with no block collision or ground slowdown, unlike the game's
		// particle.
		f_107212_ += f_107215_;
		f_107213_ += f_107216_;
		f_107214_ += f_107217_;
		f_107215_ *= f_172258_;
		f_107216_ *= f_172258_;
		f_107217_ *= f_172258_;
	}

	public boolean m_107276_() {
		return !f_107220_;
	}

	public int m_6355_(float partialTick) {
		// Always 0 here; the game reads the light at the particle's position.
		return 0;
	}

	public abstract ParticleRenderType m_7556_();
}
