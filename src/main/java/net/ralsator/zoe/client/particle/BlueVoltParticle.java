/*
 * Builds short-lived, fully lit blue-volt sprite particles on the client. The nested provider
 * turns each spawn request into a particle that keeps the given speeds, falls under light gravity
 * and collides with blocks. The constructor picks a random first sprite, and each tick then swaps
 * it for one of five frames chosen from the particle's age.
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
public class BlueVoltParticle extends TextureSheetParticle {

    /**
     * The same sprite set the provider holds, kept so tick can pick animation frames from it.
     */
    private final SpriteSet spriteSet;

    public static BlueVoltParticleProvider provider(SpriteSet spriteSet) {
        return new BlueVoltParticleProvider(spriteSet);
    }

    public static class BlueVoltParticleProvider implements ParticleProvider<SimpleParticleType> {

        private final SpriteSet spriteSet;

        public BlueVoltParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * Runs for each spawn. It ignores the particle type, and every particle it builds shares
         * the provider's sprite set.
         */
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            BlueVoltParticle particle = new BlueVoltParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            return particle;
        }
    }

    protected BlueVoltParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2f, 0.2f); // setSize
        // Lifetime is 10 plus an offset of -5 to +4 when m_188503_(10) returns 0 to 9, giving 5 to
        // 14 ticks.
        this.f_107225_ = Math.max(1, 10 + (int) ((this.f_107223_.m_188503_(10) - 5))); // maxAge
        this.f_107226_ = 0.1f; // gravity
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
        // The parent tick runs first, so the age is already advanced, and the particle may already
        // be removed, before a frame is chosen.
        super.m_5989_();
        if (!this.f_107220_) { // check if removed
            // Example: age 7 gives 7 % 5 + 1 = 3, so frames run 1 to 5 and then repeat.
            this.m_108337_(spriteSet.m_5819_((this.f_107224_ / 1) % 5 + 1, 5)); // 5 frames at 1 tick interval, +1 to prevent frame 0
        }
    }
}
