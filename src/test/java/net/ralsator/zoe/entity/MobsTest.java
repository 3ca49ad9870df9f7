/*
 * Checks the common mobs' spawning, interactions and implant drops against the mod's config
 * values, summoning each mob beside the player and reading its attributes, synced data and the
 * items nearby. The config is global state. The cyborg trait chance is forced to 0 for the whole
 * class and restored afterwards, the implant drop rate is restored after every test from the value
 * read at boot, and the mechanical stat scaling is put back to 1.0 after every test. Tests that
 * change the player's hand or inventory undo it themselves, since Arena.clear removes entities and
 * heals the player but leaves held and carried items alone.
 */
package net.ralsator.zoe.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModItems;
import standin.Launcher;

class MobsTest {
	private static double dropRate, traitChance;

	@BeforeAll
	static void boot() throws Exception {
		Arena.boot();
		// The drop rate is only saved here; tests overwrite it when they need a fixed value.
		dropRate = ZoeConfigConfiguration.IMPLANTDROPRATE.get();
		traitChance = ZoeConfigConfiguration.CYBORGTRAITCHANCE.get();
		// a rolled Second Heart trait would keep a killed mob alive
		ZoeConfigConfiguration.CYBORGTRAITCHANCE.set(0.0);
	}

	@AfterAll
	static void restore() {
		ZoeConfigConfiguration.CYBORGTRAITCHANCE.set(traitChance);
	}

	@AfterEach
	void clear() {
		// Scaling goes back to 1.0 rather than to a saved value, and the drop rate to the value
		// read in boot, so each test starts from the same config.
		ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.set(1.0);
		ZoeConfigConfiguration.IMPLANTDROPRATE.set(dropRate);
		Arena.clear();
	}

	@Test
	void everyMobTypeSpawnsWithItsAttributes() {
		// Expected maximum health for each of the 11 mob types; each entry is checked on its own,
		// so the map's iteration order does not matter.
		Map<RegistryObject<? extends EntityType<? extends LivingEntity>>, Double> maxHealth = Map.ofEntries(Map.entry(ZoeModEntities.CYBORG, 20.0), Map.entry(ZoeModEntities.BIOSTATION, 10.0),
				Map.entry(ZoeModEntities.FYBER, 12.0), Map.entry(ZoeModEntities.CYCRAWLER, 10.0), Map.entry(ZoeModEntities.INTROVERCY, 30.0), Map.entry(ZoeModEntities.ATROPHY, 80.0),
				Map.entry(ZoeModEntities.QUANTUM_ARC, 10.0), Map.entry(ZoeModEntities.ENVOY, 10.0), Map.entry(ZoeModEntities.ARBITER, 30.0), Map.entry(ZoeModEntities.PORT, 10.0),
				Map.entry(ZoeModEntities.CYHOBLIN, 10.0));
		maxHealth.forEach((type, health) -> {
			// The raw cast lets a wildcard-typed registry entry pass to Arena.summon's generic
			// parameter.
			LivingEntity mob = (LivingEntity) Arena.summon((RegistryObject) type, 3);
			assertTrue(Arena.around(LivingEntity.class, 5).contains(mob), type.getId().toString());
			assertEquals(health, mob.m_21051_(Attributes.f_22276_).m_22115_(), type.getId().toString());
			// Besides the right maximum, the mob must spawn at full health.
			assertEquals(mob.m_21233_(), mob.m_21223_(), type.getId().toString());
			// Each mob is removed before the next one is summoned at the same spot, so mobs do not
			// pile up across the 11 entries.
			mob.m_146870_();
		});
	}

	@Test
	void spawnProceduresScaleMechanicalStatsByTheConfig() {
		// With scaling 0, the plating total minus its base value must be 0, so the spawn procedure
		// adds nothing; with scaling 2, the same difference must reach at least 20.
		ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.set(0.0);
		CyborgEntity flat = Arena.summon(ZoeModEntities.CYBORG, 3);
		assertEquals(0.0, flat.m_21133_(ZoeModAttributes.PLATING.get()) - flat.m_21051_(ZoeModAttributes.PLATING.get()).m_22115_());
		ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.set(2.0);
		CyborgEntity cyborg = Arena.summon(ZoeModEntities.CYBORG, 3);
		double plating = cyborg.m_21133_(ZoeModAttributes.PLATING.get()) - cyborg.m_21051_(ZoeModAttributes.PLATING.get()).m_22115_();
		assertTrue(plating >= 20, "plating " + plating);
		// The spawn procedure also marks the cyborg with zSpawned and sets its type string, which
		// is plains in this level.
		assertTrue(cyborg.getPersistentData().m_128471_("zSpawned"));
		assertEquals("plains", cyborg.m_20088_().m_135370_(CyborgEntity.DATA_type));
		CycrawlerEntity crawler = Arena.summon(ZoeModEntities.CYCRAWLER, 3);
		// A cycrawler summoned under scaling 2 must get a spawn bonus to Attributes.f_22284_ as
		// well, shown by its total exceeding its base value.
		assertTrue(crawler.m_21133_(Attributes.f_22284_) > crawler.m_21051_(Attributes.f_22284_).m_22115_());
	}

	@Test
	void aPsychoCyborgHuntsThePlayerAndOthersOnlyHitBack() {
		double chance = ZoeConfigConfiguration.PSYCHOCYBORGCHANCE.get();
		// The chance is read at summon time: 1.0 makes this cyborg a psycho, and 1.0e9 makes the
		// next one calm, so a larger value means a rarer psycho. The saved value goes back before
		// any assertion, so a failure does not leave it changed.
		ZoeConfigConfiguration.PSYCHOCYBORGCHANCE.set(1.0);
		CyborgEntity psycho = Arena.summon(ZoeModEntities.CYBORG, 5);
		ZoeConfigConfiguration.PSYCHOCYBORGCHANCE.set(1.0e9);
		CyborgEntity calm = Arena.summon(ZoeModEntities.CYBORG, 5);
		ZoeConfigConfiguration.PSYCHOCYBORGCHANCE.set(chance);
		Arena.tick(1);
		assertSame(Launcher.player, psycho.m_5448_());
		assertEquals(null, calm.m_5448_());
		// Only after the player's call on the calm cyborg and one more tick does the calm cyborg
		// target the player.
		Launcher.player.m_5706_(calm);
		Arena.tick(1);
		assertSame(Launcher.player, calm.m_5448_());
	}

	@Test
	void aFyberStartsBlueAndTakesTheColourOfADye() {
		FyberEntity fyber = Arena.summon(ZoeModEntities.FYBER, 3);
		assertEquals("blue", fyber.m_20088_().m_135370_(FyberEntity.DATA_color));
		// The dye is taken out of the hand right after the click and before the check, so a
		// failing assertion does not leave it held.
		Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42497_));
		Launcher.player.m_36157_(fyber, InteractionHand.MAIN_HAND);
		Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
		assertEquals("red", fyber.m_20088_().m_135370_(FyberEntity.DATA_color));
	}

	@Test
	void aRightClickSeatsThePlayerOnAFyber() {
		FyberEntity fyber = Arena.summon(ZoeModEntities.FYBER, 3);
		// With an empty main hand, a plain click seats the player.
		Launcher.player.m_36157_(fyber, InteractionHand.MAIN_HAND);
		assertSame(fyber, Launcher.player.m_20202_());
	}

	@Test
	void aBucketFromAHeldStackTakesUpAFyberInWater() {
		FyberEntity fyber = Arena.summon(ZoeModEntities.FYBER, 3);
		// Water at the fyber's block position is what lets the bucket take it up.
		Launcher.level.m_7731_(fyber.m_20183_(), Blocks.f_49990_.m_49966_(), 3);
		Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42446_, 3));
		// Out of a stack of 3 buckets one is used, leaving 2, and a fyber bucket must land
		// somewhere in the inventory.
		Launcher.player.m_36157_(fyber, InteractionHand.MAIN_HAND);
		assertEquals(2, Launcher.player.m_21205_().m_41613_());
		assertTrue(Launcher.player.m_150109_().f_35974_.stream().anyMatch(stack -> stack.m_41720_() == ZoeModItems.FYBER_BUCKET.get()));
		// The inventory is emptied here because Arena.clear does not touch it.
		Launcher.player.m_150109_().f_35974_.replaceAll(stack -> ItemStack.f_41583_);
	}

	@Test
	void aMechanicalMobDropsAnImplantAtTheConfiguredRate() {
		ZoeConfigConfiguration.IMPLANTDROPRATE.set(0.0);
		// At rate 0 the killed cycrawler must drop nothing tagged zoe:implant; at rate 100 the
		// next one must drop an implant with a zQuality tag. Items from the first kill still lie
		// nearby during the second check, which does not matter since none of them is an implant.
		Arena.summon(ZoeModEntities.CYCRAWLER, 3).m_6469_(Launcher.level.m_269111_().m_269264_(), 1000);
		assertFalse(Arena.around(ItemEntity.class, 5).stream().anyMatch(i -> i.m_32055_().m_204117_(ItemTags.create(new ResourceLocation("zoe:implant")))));
		ZoeConfigConfiguration.IMPLANTDROPRATE.set(100.0);
		Arena.summon(ZoeModEntities.CYCRAWLER, 3).m_6469_(Launcher.level.m_269111_().m_269264_(), 1000);
		assertTrue(Arena.around(ItemEntity.class, 5).stream().anyMatch(i -> i.m_32055_().m_204117_(ItemTags.create(new ResourceLocation("zoe:implant")))
				&& i.m_32055_().m_41784_().m_128441_("zQuality")));
	}

	@Test
	void aHellMechanicalMobDropsAHellImplant() {
		ZoeConfigConfiguration.IMPLANTDROPRATE.set(100.0);
		// Killed at rate 100, an atrophy must drop an item tagged zoe:implant_hell.
		Arena.summon(ZoeModEntities.ATROPHY, 3).m_6469_(Launcher.level.m_269111_().m_269264_(), 1000);
		assertTrue(Arena.around(ItemEntity.class, 5).stream().anyMatch(i -> i.m_32055_().m_204117_(ItemTags.create(new ResourceLocation("zoe:implant_hell")))));
	}
}
