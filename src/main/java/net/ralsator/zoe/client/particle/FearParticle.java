/*
 * Shows stationary, fully lit fear sprite particles on the client. Every speed passed in by the
 * provider is multiplied by zero, gravity is off and collision is disabled, so each particle stays
 * where it spawns. It lives a fixed 15 ticks, and after each parent update it picks one of eight
 * frames from its age, holding each frame for two ticks.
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

@OnlyIn(Dist.CLIENT)
public class FearParticle extends TextureSheetParticle {

    private final SpriteSet spriteSet;

    public static FearParticleProvider provider(SpriteSet spriteSet) {return new FearParticleProvider(spriteSet);}

    public static class FearParticleProvider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public FearParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            FearParticle particle = new FearParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);

            return particle;
        }
    }

    protected FearParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2f, 0.2f);
        // Fixed lifetime with no random spread, so every fear particle plays the same timing.
        this.f_107225_ = 15;
        this.f_107226_ = 0.0f; // gravity
        this.f_107219_ = false; // canCollide

        // Multiplying by zero discards the requested speed, so the spawn velocity has no effect on
        // movement.
        this.f_107215_ = (double) vx * 0.0; // motionX
        this.f_107216_ = (double) vy * 0.0; // motionY
        this.f_107217_ = (double) vz * 0.0; // motionZ
        this.m_108339_(spriteSet); // selectSpriteRandomly
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880; // override getBrightnessForRender, return full brightness
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_; // override getRenderType, return particle spritesheet
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Skips the frame change once the parent tick has removed the particle at the end of its
        // lifetime.
        if(!this.f_107220_) {
            // Ages 1 to 14 cover the eight frames once: age 1 gives 1 / 2 % 8 + 1 = 1, and age 14
            // gives 7 + 1 = 8.
            this.m_108337_(spriteSet.m_5819_((this.f_107224_ / 2) % 8 +1, 8));
        }
    }
}
