/*
 * Runs /zoe commands as the test player Dev and checks what they do to that player's capability
 * variables, attributes, inventory and chat. type clears the recorded chat, runs one line and
 * returns the messages sent. vars, humanity and count read the state the assertions compare. All
 * tests share the one player and nothing resets it between them, so a test first sets any value it
 * later checks. Several tests also check that bad input or a low permission level changes nothing.
 */
package net.ralsator.zoe.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.network.ZoeModVariables;
import net.ralsator.zoe.network.ZoeModVariables.PlayerVariables;
import net.ralsator.zoe.procedures.ImplantAttributeSystemProcedure;
import standin.Launcher;

class ZoeCommandTest {
	/**
	 * The modifier id the implant attribute system puts on attributes; the clear test looks it up
	 * on the plating attribute.
	 */
	static final UUID IMPLANT_MODIFIER = UUID.fromString("eecb3dee-1220-486b-a27e-320e71c32c1d");

	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	/** Types the line as Dev and returns what Dev is told. */
	static List<String> type(String line) {
		// Cleared first so the result holds only this line's messages.
		Launcher.player.chat.clear();
		Launcher.run(line);
		return Launcher.player.chat.stream().map(Component::getString).toList();
	}

	static PlayerVariables vars() {
		return Launcher.player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static Item item(String id) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
	}

	static double humanity() {
		// Reads the player's zoe:humanity attribute, which the biotechne commands change.
		return Launcher.player.m_21051_((Attribute) ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_();
	}

	static int count(Item item) {
		// Sums stack sizes over every inventory slot, so stacks of 3 and 2 count 5.
		int n = 0;
		for (int slot = 0; slot < Launcher.player.m_150109_().m_6643_(); slot++)
			if (Launcher.player.m_150109_().m_8020_(slot).m_41720_() == item)
				n += Launcher.player.m_150109_().m_8020_(slot).m_41613_();
		return n;
	}

	@Test
	void techneSetAddGet() {
		type("/zoe techne cybertechne set Dev 3");
		type("/zoe techne cybertechne add Dev 1.5");
		// set 3 then add 1.5 gives 4.5; add adds to the current value instead of replacing it.
		assertEquals(4.5, vars().cybertechne);
		assertEquals(List.of("Dev has 4.5 Cybertechne"), type("/zoe techne cybertechne get Dev"));
	}

	@Test
	void biotechneChangesHumanity() {
		type("/zoe techne biotechne set Dev 3");
		type("/zoe techne biotechne add Dev 1.5");
		// Biotechne is checked on the humanity attribute, again 3 + 1.5 = 4.5.
		assertEquals(4.5, humanity());
		assertEquals(List.of("Dev has 4.5 Biotechne"), type("/zoe techne biotechne get Dev"));
	}

	@Test
	void implantGenerateGivesAnImplantOfThatQuality() {
		// Emptying the main inventory list makes the generated implant land in slot 0.
		Launcher.player.m_150109_().f_35974_.clear();
		type("/zoe implant generate zoe:reinforced_tibia 80");
		ItemStack given = Launcher.player.m_150109_().m_8020_(0);
		assertSame(item("zoe:reinforced_tibia"), given.m_41720_());
		// The quality argument 80 is stored as the double tag zQuality.
		assertEquals(80.0, given.m_41783_().m_128459_("zQuality"));
	}

	@Test
	void implantGenerateRefusesNonImplantsAndLowPermission() {
		// The tibia count before; the final check shows none of the refused commands gave one.
		int tibias = count(item("zoe:reinforced_tibia"));
		assertEquals(List.of("§cItem is not an implant!"), type("/zoe implant generate minecraft:stone_sword 80"));
		assertEquals(0, count(item("minecraft:stone_sword")));
		// At level 2 both generate and clear are refused; the finally puts back level 4 even when
		// an assertion fails, since the other tests need it.
		Launcher.player.permissionLevel = 2;
		try {
			assertEquals(List.of("§cYou do not have permission to execute this command"), type("/zoe implant generate zoe:reinforced_tibia 80"));
			assertEquals(List.of("§cYou do not have permission to execute this command"), type("/zoe implant clear Dev"));
		} finally {
			Launcher.player.permissionLevel = 4;
		}
		assertEquals(tibias, count(item("zoe:reinforced_tibia")));
	}

	@Test
	void implantClearEmptiesImplantsAndRemovesTheirModifiers() {
		ItemStack tibia = new ItemStack(item("zoe:reinforced_tibia"));
		tibia.m_41784_().m_128347_("zQuality", 80);
		// A quality-80 tibia in implant slot 16, flagged as present, and attributes applied, so
		// the modifier exists before the clear.
		vars().implant16 = tibia;
		vars().hasImplant = true;
		ImplantAttributeSystemProcedure.execute(Launcher.player, true);
		Attribute plating = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:plating"));
		assertNotNull(Launcher.player.m_21051_(plating).m_22111_(IMPLANT_MODIFIER));
		type("/zoe implant clear Dev");
		assertTrue(vars().implant16.m_41619_());
		assertFalse(vars().hasImplant);
		// Clearing must also take the implant modifier off the plating attribute, not only empty
		// the slot.
		assertNull(Launcher.player.m_21051_(plating).m_22111_(IMPLANT_MODIFIER));
	}

	@Test
	void softwareEquipEquipHandClear() {
		Item os = item("zoe:overdrive_os");
		type("/zoe software equip Dev zoe:overdrive_os");
		assertSame(os, vars().software.m_41720_());
		type("/zoe software clear Dev");
		assertTrue(vars().software.m_41619_());
		// equiphand installs whatever the main hand holds.
		Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(os));
		type("/zoe software equiphand Dev");
		assertSame(os, vars().software.m_41720_());
	}

	@Test
	void softwareRefusesNonSoftware() {
		// Emptied first, so the last check shows that neither refused item was installed.
		type("/zoe software clear Dev");
		assertEquals(List.of("§cItem is not Software!"), type("/zoe software equip Dev minecraft:stone_sword"));
		Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item("minecraft:stone_sword")));
		assertEquals(List.of("§cItem is not Software!"), type("/zoe software equiphand Dev"));
		assertTrue(vars().software.m_41619_());
	}

	@Test
	void cooldownSwitchTurnsTheMessageOnAndOff() {
		type("/zoe showimplantcooldown true");
		assertTrue(vars().implantCooldownMessage);
		type("/zoe showimplantcooldown false");
		assertFalse(vars().implantCooldownMessage);
	}

	@Test
	void misspeltNameOrMissingArgumentGetsTheGameErrorAndChangesNothing() {
		type("/zoe techne robotechne set Dev 3");
		// Dvv matches no player, so this set is refused and robotechne stays 3.
		type("/zoe techne robotechne set Dvv 7");
		assertEquals(List.of("No entity was found"), type("/zoe techne robotechne get Dvv"));
		// A missing value gives the parser's error plus a context line that ends at the cursor.
		assertEquals(List.of("Unknown or incomplete command, see below for error", "...ne set Dev<--[HERE]"), type("/zoe techne robotechne set Dev"));
		assertEquals("Expected double", type("/zoe techne robotechne add Dev x").get(0));
		// Still 3 after the unknown name, the missing value and the non-number.
		assertEquals(3.0, vars().robotechne);
		assertEquals("Unknown item 'zoe:nope'", type("/zoe software equip Dev zoe:nope").get(0));
	}

	@Test
	void aPlayerWithoutPermissionChangesNoTechneAndNoSoftware() {
		type("/zoe techne robotechne set Dev 3");
		type("/zoe software clear Dev");
		// A source named Dev at permission level 0; commands run straight through the dispatcher,
		// so no chat is read.
		CommandSourceStack player = new CommandSourceStack(Launcher.player, Launcher.player.m_20182_(), Vec2.f_82462_, Launcher.level, 0, "Dev", Launcher.player.m_7755_(), Launcher.server, Launcher.player);
		// No leading slash is given on this path.
		Launcher.server.m_129892_().m_230957_(player, "zoe techne robotechne set Dev 9");
		Launcher.server.m_129892_().m_230957_(player, "zoe software equip Dev zoe:overdrive_os");
		// Neither command took effect: robotechne stays 3 and the slot stays empty.
		assertEquals(3.0, vars().robotechne);
		assertTrue(vars().software.m_41619_());
	}
}
