/*
 * A provider object keeps the sprite set and builds one DeathParticle per spawn request, passing
 * the position and speeds through unchanged. The constructor fixes the size, the starting fields
 * and the sprite once. After that, the particle answers three queries itself: light, render type,
 * and a size value that it scales by a procedure call each time it is asked.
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
import net.ralsator.zoe.procedures.DeathParticleVisualScaleProcedure;

/**
 * Client-only particle of the Ego Death projectile: full light, one random sprite of the set, growing with its age by DeathParticleVisualScaleProcedure.
 */
@OnlyIn(value = Dist.CLIENT)
public class DeathParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	/**
	 * Each call wraps the given set in a new, separate provider.
	 */
	public static DeathParticleProvider provider(SpriteSet spriteSet) {
		return new DeathParticleProvider(spriteSet);
	}

	public static class DeathParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public DeathParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		/**
		 * Ignores typeIn and builds a fresh particle per call, so every spawn gets its own
		 * instance that shares this provider's sprite set.
		 */
		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			DeathParticle retval = new DeathParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			return retval;
		}
	}

	protected DeathParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 7;
		// SparksParticle sets this same field to 1f; it is the only starting value in which the
		// two particles differ.
		this.f_107226_ = 0f;
		this.f_107219_ = true;
		// Multiplying by 1 passes the spawn speeds through unchanged; another factor would scale
		// the starting motion on all three axes alike.
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		this.m_108339_(spriteSet);
	}

	/**
	 * Returns a constant and ignores partialTick, so every frame gets the same packed light.
	 */
	public int m_6355_(float partialTick) {
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	@Override
	public float m_5902_(float scaleFactor) {
		Level world = this.f_107208_;
		// The parent's value is multiplied by the procedure's result for f_107224_. For example, a
		// parent value of 1.0 and a result of 1.5 give 1.5, and a result of 0 gives 0 whatever the
		// parent returns.
		return super.m_5902_(scaleFactor) * (float) DeathParticleVisualScaleProcedure.execute(this.f_107224_);
	}
}
