/*
 * Tests implant configuration files and implant effects on server players built by player. Those
 * players are never added to the level. An implant is a stack with a zQuality double, written by
 * implant and placed in a numbered PlayerVariables slot. Procedures such as
 * ImplantDisplayThisGUIIsClosedProcedure turn these stacks into attribute modifiers, and bonus
 * measures those modifiers as the attribute value minus its base. The config test edits a JSON
 * file under the game directory, reloads it and restores the original text.
 */
package net.ralsator.zoe.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.network.ZoeModVariables;
import net.ralsator.zoe.network.ZoeModVariables.PlayerVariables;
import net.ralsator.zoe.procedures.DeadeyeOpticsRegisterProcedure;
import net.ralsator.zoe.procedures.ImplantDisplayThisGUIIsClosedProcedure;
import net.ralsator.zoe.procedures.ImplantDisplayThisGUIIsOpenedProcedure;
import net.ralsator.zoe.procedures.MaxImplantQualityReturnProcedure;
import net.ralsator.zoe.procedures.SoftwareAbilityTriggerProcedure;
import standin.Launcher;

class ImplantsTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	static ServerPlayer player(String name) {
		ServerPlayer player = new ServerPlayer(Launcher.server, Launcher.level, name);
		return player;
	}

	static PlayerVariables vars(ServerPlayer player) {
		return player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static ItemStack implant(RegistryObject<Item> item, double quality) {
		ItemStack stack = new ItemStack(item.get());
		stack.m_41784_().m_128347_("zQuality", quality);
		return stack;
	}

	static double bonus(ServerPlayer player, net.minecraft.world.entity.ai.attributes.Attribute attribute) {
		// Counts only what modifiers add. For example, base 1 and value 2 give a bonus of 1,
		// whatever base the attribute starts with.
		return player.m_21051_(attribute).m_22135_() - player.m_21051_(attribute).m_22115_();
	}

	static Path config(String id) {
		// Resolves config/zoe/implants/zoe_<id>.json; config("x") is used only for its parent
		// directory.
		return FMLPaths.GAMEDIR.get().resolve("config/zoe/implants/zoe_" + id + ".json");
	}

	@Test
	void commonSetupWritesEachImplantsJsonAndKeepsAnEditedOne() throws Exception {
		try (var files = Files.list(config("x").getParent())) {
			// The test expects exactly 42 files in the implants directory.
			assertEquals(42, files.count());
		}
		JsonObject json = JsonParser.parseString(Files.readString(config("deadeye_optics"))).getAsJsonObject();
		assertTrue(json.get("enabled").getAsBoolean());
		assertEquals(1.0, json.get("humanityScaling").getAsDouble());
		assertEquals("zoe:sabotage", json.get("attributes").getAsJsonArray().get(1).getAsJsonObject().get("attribute").getAsString());
		// maxQuality 0 leaves the configured maximum in force
		assertEquals(150.0, MaxImplantQualityReturnProcedure.execute(new ItemStack(ZoeModItems.DEADEYE_OPTICS.get())));
		String written = Files.readString(config("deadeye_optics"));
		// The edit matches the written text's exact form "maxQuality": 0. The new maximum of 80
		// takes effect only after DeadeyeOpticsRegisterProcedure reads the file again.
		Files.writeString(config("deadeye_optics"), written.replaceFirst("\"maxQuality\": 0", "\"maxQuality\": 80"));
		DeadeyeOpticsRegisterProcedure.execute();
		assertEquals(80.0, MaxImplantQualityReturnProcedure.execute(new ItemStack(ZoeModItems.DEADEYE_OPTICS.get())));
		// Writes the original text back so the file ends as setup wrote it.
		Files.writeString(config("deadeye_optics"), written);
	}

	@Test
	void implantsGiveQualityScaledModifiersUntilTakenOut() {
		ServerPlayer player = player("Implanted");
		vars(player).implant3 = implant(ZoeModItems.DEADEYE_OPTICS, 20);
		vars(player).implant4 = implant(ZoeModItems.DEMONGAZE, 10);
		ImplantDisplayThisGUIIsClosedProcedure.execute(player);
		// Quality 20 Deadeye optics are expected to give 0.5 * 2, which is 1.0 on each of the two
		// attributes.
		assertEquals(0.5 * 2, bonus(player, Attributes.f_22281_), 1e-9);
		assertEquals(0.5 * 2, bonus(player, ZoeModAttributes.SABOTAGE.get()), 1e-9);
		// Demongaze's Infinity amplifier is written and read back, and the reach clamps at its maximum
		assertEquals(1024.0, player.m_21051_(ForgeMod.ENTITY_REACH.get()).m_22135_());
		// The -7 is checked again after the optics are removed, showing that removing one implant
		// leaves the other's modifiers in place.
		assertEquals(-7.0, bonus(player, Attributes.f_22276_));
		// Opening and then closing the display rebuilds the modifiers from the slots. Emptying
		// slot 3 in between drops its bonus to 0.
		ImplantDisplayThisGUIIsOpenedProcedure.execute(player);
		vars(player).implant3 = ItemStack.f_41583_;
		ImplantDisplayThisGUIIsClosedProcedure.execute(player);
		assertEquals(0.0, bonus(player, Attributes.f_22281_));
		assertEquals(-7.0, bonus(player, Attributes.f_22276_));
	}

	@Test
	void adrenalinePumpAnswersAHurtOnlyFromABloodSlot() {
		ServerPlayer player = player("Pumped");
		vars(player).implant0 = implant(ZoeModItems.ADRENALINE_PUMP, 40);
		// In slot 0 the pump ignores the hurt. When the same stack is copied into slot 12, and
		// f_19802_ is zeroed so the second hurt is handled like the first, the hurt gives the
		// effect for 20 ticks at amplifier 2 from quality 40.
		player.m_6469_(player.m_269291_().m_269264_(), 1);
		assertFalse(player.m_21023_(MobEffects.f_19596_));
		vars(player).implant12 = vars(player).implant0;
		player.f_19802_ = 0;
		player.m_6469_(player.m_269291_().m_269264_(), 1);
		assertEquals(20, player.m_21124_(MobEffects.f_19596_).m_19557_());
		assertEquals(2, player.m_21124_(MobEffects.f_19596_).m_19564_());
	}

	@Test
	void anvilComboCancelsLightHitsOnlyWithAllThreeImplants() {
		ServerPlayer player = player("Anvil");
		// With plating base 60, iron subplating and the pain editor, a 5-point hit still lowers
		// health below 20. Adding titanium bones in slot 5 makes the same hit leave health at 20,
		// so the cancel needs all three implants.
		player.m_21051_(ZoeModAttributes.PLATING.get()).m_22100_(60);
		vars(player).implant10 = implant(ZoeModItems.IRON_SUBPLATING, 10);
		vars(player).implant0 = implant(ZoeModItems.PAIN_EDITOR, 10);
		player.m_6469_(player.m_269291_().m_269264_(), 5);
		assertTrue(player.m_21223_() < 20);
		player.m_21153_(20);
		player.f_19802_ = 0;
		vars(player).implant5 = implant(ZoeModItems.TITANIUM_BONES, 10);
		player.m_6469_(player.m_269291_().m_269264_(), 5);
		assertEquals(20f, player.m_21223_());
	}

	@Test
	void nanomedsHealOnTicksUpToHalfHealth() {
		ServerPlayer player = player("Healed");
		vars(player).implant13 = implant(ZoeModItems.NANOMEDS, 100);
		player.m_21153_(5);
		// At 5 health, one tick heals 0.2, giving 5.2. At 10 health, which the test treats as
		// half, a tick heals nothing.
		player.m_8119_();
		assertEquals(5.2f, player.m_21223_(), 1e-4);
		player.m_21153_(10);
		player.m_8119_();
		assertEquals(10f, player.m_21223_());
	}

	@Test
	void avariceTriggerSwitchesTheSoftwareToItsOffenseSet() {
		ServerPlayer player = player("Greedy");
		vars(player).software = new ItemStack(ZoeModItems.AVARICE.get());
		vars(player).robotechne = 40;
		// With robotechne 40, a tick gives 40 plating. After the trigger, the next tick swaps that
		// for 20 on Attributes.f_22281_ and takes the plating away.
		player.m_8119_();
		assertEquals(40.0, bonus(player, ZoeModAttributes.PLATING.get()));
		SoftwareAbilityTriggerProcedure.execute(Launcher.level, 0, 0, 0, player);
		player.m_8119_();
		assertEquals(20.0, bonus(player, Attributes.f_22281_));
		assertEquals(0.0, bonus(player, ZoeModAttributes.PLATING.get()));
	}
}
