/*
 * Tells the client's entity model system how to build the geometry for each of the mod's model
 * classes before any renderer needs it. On the mod event bus, the single handler receives the
 * layer-definition event and pairs each model's LAYER_LOCATION key with that class's static
 * createBodyLayer factory. Renderers later look models up by those same keys when they bake their
 * parts, so the key registered here and the key a renderer asks for must be equal. The handler
 * keeps no state, and its registrations may come in any order.
 */
package net.ralsator.zoe.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.client.model.Modelarbiter;
import net.ralsator.zoe.client.model.Modelaristocrat;
import net.ralsator.zoe.client.model.Modelatrophy;
import net.ralsator.zoe.client.model.Modelatrophy_sword;
import net.ralsator.zoe.client.model.Modelbiostation;
import net.ralsator.zoe.client.model.Modelcycrawler;
import net.ralsator.zoe.client.model.Modelcyhoblin;
import net.ralsator.zoe.client.model.Modeldeputy;
import net.ralsator.zoe.client.model.Modeldiaspora;
import net.ralsator.zoe.client.model.Modelenvoy;
import net.ralsator.zoe.client.model.Modelfyber;
import net.ralsator.zoe.client.model.Modelinsomnia;
import net.ralsator.zoe.client.model.Modelintrovercy;
import net.ralsator.zoe.client.model.Modelmarshdart;
import net.ralsator.zoe.client.model.Modelmediator;
import net.ralsator.zoe.client.model.Modelport;
import net.ralsator.zoe.client.model.Modelquantum_arc;
import net.ralsator.zoe.client.model.Modelredlight_mask;
import net.ralsator.zoe.client.model.Modelscorpion;
import net.ralsator.zoe.client.model.Modelsentress;
import net.ralsator.zoe.client.model.Modeltyrant;

/**
 * Restricting the subscriber to Dist.CLIENT keeps this class, and the client-only model classes it
 * names, from being loaded on a dedicated server, while the MOD bus is where Forge posts the
 * layer-definition event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ZoeModModels {
	/**
	 * Registers 21 layer definitions, one per model class imported above. A new model needs its
	 * own line here, or baking a part at its location fails because no definition is known for it.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// createBodyLayer is passed as a method reference and is not called here, so the game runs
		// each factory itself when it builds its set of layers.
		event.registerLayerDefinition(Modelscorpion.LAYER_LOCATION, Modelscorpion::createBodyLayer);
		event.registerLayerDefinition(Modelatrophy.LAYER_LOCATION, Modelatrophy::createBodyLayer);
		event.registerLayerDefinition(Modeldeputy.LAYER_LOCATION, Modeldeputy::createBodyLayer);
		event.registerLayerDefinition(Modelfyber.LAYER_LOCATION, Modelfyber::createBodyLayer);
		event.registerLayerDefinition(Modelarbiter.LAYER_LOCATION, Modelarbiter::createBodyLayer);
		event.registerLayerDefinition(Modelsentress.LAYER_LOCATION, Modelsentress::createBodyLayer);
		event.registerLayerDefinition(Modelaristocrat.LAYER_LOCATION, Modelaristocrat::createBodyLayer);
		event.registerLayerDefinition(Modelquantum_arc.LAYER_LOCATION, Modelquantum_arc::createBodyLayer);
		event.registerLayerDefinition(Modelport.LAYER_LOCATION, Modelport::createBodyLayer);
		event.registerLayerDefinition(Modelbiostation.LAYER_LOCATION, Modelbiostation::createBodyLayer);
		event.registerLayerDefinition(Modelcyhoblin.LAYER_LOCATION, Modelcyhoblin::createBodyLayer);
		event.registerLayerDefinition(Modelmarshdart.LAYER_LOCATION, Modelmarshdart::createBodyLayer);
		event.registerLayerDefinition(Modelredlight_mask.LAYER_LOCATION, Modelredlight_mask::createBodyLayer);
		event.registerLayerDefinition(Modelatrophy_sword.LAYER_LOCATION, Modelatrophy_sword::createBodyLayer);
		event.registerLayerDefinition(Modelintrovercy.LAYER_LOCATION, Modelintrovercy::createBodyLayer);
		event.registerLayerDefinition(Modeldiaspora.LAYER_LOCATION, Modeldiaspora::createBodyLayer);
		event.registerLayerDefinition(Modeltyrant.LAYER_LOCATION, Modeltyrant::createBodyLayer);
		event.registerLayerDefinition(Modelenvoy.LAYER_LOCATION, Modelenvoy::createBodyLayer);
		event.registerLayerDefinition(Modelmediator.LAYER_LOCATION, Modelmediator::createBodyLayer);
		event.registerLayerDefinition(Modelinsomnia.LAYER_LOCATION, Modelinsomnia::createBodyLayer);
		event.registerLayerDefinition(Modelcycrawler.LAYER_LOCATION, Modelcycrawler::createBodyLayer);
	}
}
