/*
 * A provider keeps the sprite set and builds one SparksParticle per spawn request with the given
 * position and speeds. The constructor fixes the size, the starting fields and the sprite. Apart
 * from light and render type, everything is left to the parent class. Its setup matches
 * DeathParticle except for one field, and it has no size override.
 */
package net.ralsator.zoe.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only sparks of psycho cyborgs and the cyberstation: full light, falling, one random sprite of the set.
 */
@OnlyIn(value = Dist.CLIENT)
public class SparksParticle extends TextureSheetParticle {
	private final SpriteSet spriteSet;

	/**
	 * Each call makes a new provider around the given set.
	 */
	public static SparksParticleProvider provider(SpriteSet spriteSet) {
		return new SparksParticleProvider(spriteSet);
	}

	public static class SparksParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public SparksParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		/**
		 * Ignores typeIn; every call builds a new particle with this provider's sprite set.
		 */
		@Override
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			SparksParticle retval = new SparksParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			return retval;
		}
	}

	protected SparksParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 7;
		// Set to 1f here, where DeathParticle uses 0f; all other starting values match.
		this.f_107226_ = 1f;
		this.f_107219_ = true;
		// The factor 1 keeps the spawn speeds exactly as given.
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
}
