/*
 * Binds every entity type from ZoeModEntities to the renderer that draws it, on the client only.
 * Because the class subscribes with Dist.CLIENT, a dedicated server never loads it, so the
 * renderer classes it references stay off the server. The handler runs once when the renderer
 * registration event fires, after the entity types exist, which is why it can call get() on each
 * RegistryObject.
 */
package net.ralsator.zoe.init;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.client.renderer.ArbiterRenderer;
import net.ralsator.zoe.client.renderer.AtrophyRenderer;
import net.ralsator.zoe.client.renderer.BiostationRenderer;
import net.ralsator.zoe.client.renderer.CyborgRenderer;
import net.ralsator.zoe.client.renderer.CycrawlerRenderer;
import net.ralsator.zoe.client.renderer.CyhoblinRenderer;
import net.ralsator.zoe.client.renderer.EnvoyRenderer;
import net.ralsator.zoe.client.renderer.FyberRenderer;
import net.ralsator.zoe.client.renderer.IntrovercyRenderer;
import net.ralsator.zoe.client.renderer.PortRenderer;
import net.ralsator.zoe.client.renderer.QuantumArcRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZoeModEntityRenderers {
	/**
	 * All seventeen fields of ZoeModEntities are covered. The six MISC types share the stock
	 * ThrownItemRenderer, which draws an item sprite, while each other type has its own renderer
	 * class. A type added to ZoeModEntities also needs a line here.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(ZoeModEntities.CYBORG.get(), CyborgRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.MERCY_WAVE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.BIOSTATION.get(), BiostationRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.FYBER.get(), FyberRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.CYCRAWLER.get(), CycrawlerRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.INTROVERCY.get(), IntrovercyRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.ISOLATION.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.REJECTION.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.MALICE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.ATROPHY.get(), AtrophyRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.QUANTUM_ARC.get(), QuantumArcRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.DEATH.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.ENVOY.get(), EnvoyRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.PLASMANADE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.ARBITER.get(), ArbiterRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.PORT.get(), PortRenderer::new);
		event.registerEntityRenderer(ZoeModEntities.CYHOBLIN.get(), CyhoblinRenderer::new);
	}
}
