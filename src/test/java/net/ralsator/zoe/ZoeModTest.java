/*
 * Checks that the mod's registrations and config are in place after boot: the five attributes
 * under the "zoe" namespace, one sound event, and the maxImplantQuality setting. It also checks
 * that the config value and the config file's text agree with that registration.
 */
package net.ralsator.zoe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModSounds;
import standin.Launcher;

class ZoeModTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void theFiveAttributesAreRegisteredAndGivenToThePlayerAndTheMobs() {
		// The five registry objects; each id below must resolve to one of them by identity.
		List<RegistryObject<Attribute>> attributes = List.of(ZoeModAttributes.PLATING, ZoeModAttributes.VOLT, ZoeModAttributes.DISCHARGE, ZoeModAttributes.SABOTAGE, ZoeModAttributes.HUMANITY);
		for (String id : List.of("plating", "volt", "discharge", "sabotage", "humanity")) {
			Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe", id));
			// The lookup by namespace "zoe" must find the attribute, and the id is the failure
			// message.
			assertNotNull(attribute, id);
			assertTrue(attributes.stream().anyMatch(a -> a.get() == attribute), id);
			// Both the player and a freshly made CYBORG must carry an instance of each attribute.
			assertNotNull(Launcher.player.m_21051_(attribute), id);
			assertNotNull(ZoeModEntities.CYBORG.get().m_20615_(Launcher.level).m_21051_(attribute), id);
		}
		// The player's sabotage value starts at 1.0.
		assertEquals(1.0, Launcher.player.m_21133_(ZoeModAttributes.SABOTAGE.get()));
	}

	@Test
	void theModAttachesItsRegistersAndItsConfig() throws Exception {
		// The registry entry and the RegistryObject must be the same instance.
		assertSame(ZoeModSounds.CYBORG_AMBIENT.get(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("zoe", "cyborg_ambient")));
		// The config value reads 150.0.
		assertEquals(150.0, ZoeConfigConfiguration.MAXIMPLANTQUALITY.get());
		// The config file written under FMLPaths.CONFIGDIR must contain the key by name.
		assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("zoe.toml")).contains("maxImplantQuality"));
	}
}
