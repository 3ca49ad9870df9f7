/*
 * Checks the mod's client-side registrations against the live client. Every zoe entity type needs
 * a renderer. Every model class found beside Modelfyber must bake its layer and build from it.
 * Every zoe particle type needs a provider, and eight items must carry their named item property.
 * A second test steps the death particle's age and checks that its size grows in proportion.
 */
package net.ralsator.zoe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.client.model.Modelfyber;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModParticleTypes;

class ClientSetupTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void everyEntityTypeModelAndParticleIsRegisteredAndItemPropertiesToo() throws Exception {
		Minecraft mc = Minecraft.m_91087_();
		// Builds every registered renderer over the client's entity model set; a type missing from
		// the map has none.
		Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(mc.m_167973_()));
		// Only ids in the zoe namespace are checked.
		for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys())
			if (id.m_135827_().equals("zoe"))
				assertNotNull(renderers.get(ForgeRegistries.ENTITY_TYPES.getValue(id)), "renderer of " + id);
		// every model class of client.model: its layer is registered and its parts bake
		try (Stream<Path> files = Files.list(Path.of(Modelfyber.class.getResource(".").toURI()))) {
			// Names with $ are nested or anonymous classes and are skipped.
			for (Path file : files.filter(f -> !f.getFileName().toString().contains("$")).toList()) {
				// Removing .class from the file name leaves the simple class name.
				Class<?> model = Class.forName("net.ralsator.zoe.client.model." + file.getFileName().toString().replace(".class", ""));
				// getField finds only a public field, so each model must expose a static
				// LAYER_LOCATION; the root part is baked from it.
				ModelPart root = mc.m_167973_().m_171103_((ModelLayerLocation) model.getField("LAYER_LOCATION").get(null));
				// Calls the constructor taking the root part reflectively; a missing or throwing
				// constructor fails the test.
				assertNotNull(model.getConstructor(ModelPart.class).newInstance(root));
			}
		}
		for (ResourceLocation id : ForgeRegistries.PARTICLE_TYPES.getKeys())
			if (id.m_135827_().equals("zoe"))
				assertNotNull(mc.f_91061_.m_107370_((SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(id), 0, 0, 0, 0, 0, 0), "provider of " + id);
		Map<RegistryObject<Item>, String> properties = Map.of(ZoeModItems.EXCALIBURE, "excalibure_charge", ZoeModItems.CYBERDRUNK, "cyberdrunk_state", ZoeModItems.FYBERS, "fybers_sw",
				ZoeModItems.EMPIRA, "empira_use", ZoeModItems.COOKED_FYBERS, "cooked_fybers_sw", ZoeModItems.CARBONSTEEL_DRILL, "carbonsteel_drill_use", ZoeModItems.EGO_DEATH, "ego_death_stage",
				ZoeModItems.FYBER_BUCKET, "fyber_bucket_color");
		// Each property is looked up under the zoe namespace on its item.
		properties.forEach((item, name) -> assertNotNull(ItemProperties.m_117829_(item.get(), new ResourceLocation("zoe", name)), name));
	}

	@Test
	void deathParticleGrowsWithItsAge() {
		Particle particle = Minecraft.m_91087_().f_91061_.m_107370_(ZoeModParticleTypes.DEATH.get(), 0, 0, 0, 0, 0, 0);
		SingleQuadParticle quad = (SingleQuadParticle) particle;
		// The quad size at full partial tick starts at 0 for a new particle.
		assertEquals(0.0F, quad.m_5902_(1.0F));
		for (int i = 0; i < 4; i++)
			particle.m_5989_();
		float atFour = quad.m_5902_(1.0F);
		particle.m_5989_();
		particle.m_5989_();
		// Two more ticks reach age 6, and 6 / 4 = 1.5, so the size at 6 must be 1.5 times the size
		// at 4, within 1e-6.
		assertEquals(atFour * 1.5F, quad.m_5902_(1.0F), 1e-6);
	}
}
