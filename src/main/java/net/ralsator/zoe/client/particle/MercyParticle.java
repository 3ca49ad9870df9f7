/*
 * Produces long-lived, fully lit mercy sprite particles on the client that move at the spawn
 * speeds with no gravity and collide with blocks. The provider passes each spawn request to the
 * constructor with a shared sprite set. After every parent tick, one of twelve frames is chosen by
 * age, and each frame is held for two ticks.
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
public class MercyParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static MercyParticleProvider provider(SpriteSet spriteSet) {return new MercyParticleProvider(spriteSet);}

    public static class MercyParticleProvider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public MercyParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            MercyParticle particle = new MercyParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);

            return particle;
        }
    }

    protected MercyParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2f, 0.2f);
        // Lifetime is 60 offset by -5 to +4 when m_188503_(10) yields 0 to 9, giving 55 to 64
        // ticks.
        this.f_107225_ = Math.max(1, 60 + (int) ((this.f_107223_.m_188503_(10) - 5)));
        this.f_107226_ = 0.0f; // gravity
        this.f_107219_ = true; // canCollide

        this.f_107215_ = (double) vx * 1.0; // motionX
        this.f_107216_ = (double) vy * 1.0; // motionY
        this.f_107217_ = (double) vz * 1.0; // motionZ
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
        // Only a particle the parent tick left alive gets a new frame.
        if(!this.f_107220_) {
            // One pass through the twelve frames takes 24 ticks, so the animation loops a little
            // over two times in a lifetime. For example, age 30 gives 30 / 2 % 12 + 1 = 4.
            this.m_108337_(spriteSet.m_5819_((this.f_107224_ / 2) % 12 +1, 12));
        }
    }
}
