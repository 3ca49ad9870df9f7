/*
 * Creates fully lit, enlarged ego sprite particles on the client that drift at the spawn speeds
 * without gravity and collide with blocks. The provider hands each spawn request to the
 * constructor along with one shared sprite set. After the parent update, each tick swaps the
 * sprite for one of fifteen frames chosen from the particle's age.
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
public class EgoParticle extends TextureSheetParticle {

    private final SpriteSet spriteSet;

    public static EgoParticleProvider provider(SpriteSet spriteSet) {
        return new EgoParticleProvider(spriteSet);
    }

    public static class EgoParticleProvider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public EgoParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * Ignores the particle type; every particle built here uses the provider's sprite set.
         */
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            EgoParticle particle = new EgoParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            return particle;
        }
    }

    protected EgoParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2f, 0.2f); // setSize
        // Triples the inherited quad size, so the sprite is drawn three times larger than the
        // default.
        this.f_107663_ *= 3.0F; // scale
        // Lifetime ranges from 10 to 24 ticks, assuming m_188503_(10) returns 0 to 9.
        this.f_107225_ = Math.max(1, 15 + (int) ((this.f_107223_.m_188503_(10) - 5))); // maxAge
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
    public void m_5989_() { // override tick
        super.m_5989_();
        if (!this.f_107220_) { // check if removed
            // The frame index is age % 15 + 1, so age 14 shows frame 15 and age 15 shows frame 1
            // again. Particles that live longer than 15 ticks restart the animation.
            this.m_108337_(spriteSet.m_5819_((this.f_107224_ / 1) % 15 + 1, 15));
        }
    }
}
