/*
 * Hooks each particle type from ZoeModParticleTypes to a client-side factory so that spawned
 * particles of that type can be drawn. The handler runs on the client's mod bus when the particle
 * engine asks for providers, by which time the deferred entries exist and get() returns them.
 */
package net.ralsator.zoe.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.client.particle.BlueVoltParticle;
import net.ralsator.zoe.client.particle.DeathParticle;
import net.ralsator.zoe.client.particle.EgoParticle;
import net.ralsator.zoe.client.particle.FearParticle;
import net.ralsator.zoe.client.particle.MercyParticle;
import net.ralsator.zoe.client.particle.RedlightParticleParticle;
import net.ralsator.zoe.client.particle.SparksParticle;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZoeModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// registerSpriteSet gives each provider the sprite set loaded for that type's id. Each of
		// the seven declared types has exactly one line here.
		event.registerSpriteSet(ZoeModParticleTypes.BLUE_VOLT.get(), BlueVoltParticle::provider);
		event.registerSpriteSet(ZoeModParticleTypes.MERCY.get(), MercyParticle::provider);
		event.registerSpriteSet(ZoeModParticleTypes.FEAR.get(), FearParticle::provider);
		event.registerSpriteSet(ZoeModParticleTypes.EGO.get(), EgoParticle::provider);
		event.registerSpriteSet(ZoeModParticleTypes.SPARKS.get(), SparksParticle::provider);
		event.registerSpriteSet(ZoeModParticleTypes.REDLIGHT.get(), RedlightParticleParticle::provider);
		event.registerSpriteSet(ZoeModParticleTypes.DEATH.get(), DeathParticle::provider);
	}
}
