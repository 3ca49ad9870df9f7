/*
 * Client-only textured particle; the provider turns each m_6966_ call into a new instance sharing
 * its one SpriteSet. The constructor randomizes f_107225_, stores vx, vy and vz unchanged and
 * calls m_108339_. m_5989_ later picks one of three sprite indices from f_107224_, and m_5902_
 * scales the inherited value by a factor computed from the same field.
 */
package net.ralsator.zoe.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.ralsator.zoe.procedures.RedlightParticleParticleVisualScaleProcedure;

@OnlyIn(value = Dist.CLIENT)
public class RedlightParticleParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	public static RedlightParticleParticleProvider provider(SpriteSet spriteSet) {
		return new RedlightParticleParticleProvider(spriteSet);
	}

	public static class RedlightParticleParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public RedlightParticleParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			RedlightParticleParticle retval = new RedlightParticleParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			return retval;
		}
	}

	protected RedlightParticleParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		// lifetime of 11 to 20 ticks
		this.f_107225_ = Math.max(1, 16 + (this.f_107223_.m_188503_(10) - 5));
		this.f_107226_ = 0f;
		this.f_107219_ = true;
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		this.m_108339_(spriteSet);
	}

	public int m_6355_(float partialTick) {
		// Returns the same constant for every partialTick.
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	@Override
	public float m_5902_(float scaleFactor) {
		Level world = this.f_107208_;
		// The factor is recomputed on each call and cast to float; a factor of 1 leaves the
		// inherited value unchanged, while 0.5 halves it.
		return super.m_5902_(scaleFactor) * (float) RedlightParticleParticleVisualScaleProcedure.execute(this.f_107224_);
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		// Runs only while f_107220_ is false. With integer division, f_107224_ values 0–4 give
		// index 1, 5–9 give 2, 10–14 give 3, and 15–19 wrap back to 1. For 12: 12/5 = 2, 2 % 3 =
		// 2, plus 1 = 3.
		if (!this.f_107220_)
			this.m_108337_(this.spriteSet.m_5819_((this.f_107224_ / 5) % 3 + 1, 3));
	}
}
