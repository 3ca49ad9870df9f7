/*
 * Checks that PlayerVariables carry their fields through three copy paths: NBT write and read, the
 * Forge Clone event after death, and the login sync to the client's player. fill sets one value of
 * each field type and assertFilled checks them. attackSweepTicker is checked separately because
 * the death clone resets it to 0 while the other two paths keep 7.
 */
package net.ralsator.zoe.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.network.ZoeModVariables.PlayerVariables;
import standin.Launcher;

class ZoeModVariablesTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	static PlayerVariables of(Player player) {
		return player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static void fill(PlayerVariables vars) {
		vars.implant5 = new ItemStack(Items.f_42425_, 2);
		vars.cybertechne = 3.5;
		vars.robotechne = 2.0;
		vars.implantCooldownMessage = true;
		vars.attackSweepTicker = 7.0;
		vars.software = new ItemStack(Items.f_42427_);
		vars.currentCyberstation = Blocks.f_50083_.m_49966_();
		vars.viewImplantPlayerUUID = "abc";
		vars.hasImplant = true;
	}

	/**
	 * Leaves out attackSweepTicker, which each test checks on its own.
	 */
	static void assertFilled(PlayerVariables vars) {
		assertSame(Items.f_42425_, vars.implant5.m_41720_());
		assertEquals(2, vars.implant5.m_41613_());
		assertEquals(3.5, vars.cybertechne);
		assertEquals(2.0, vars.robotechne);
		assertTrue(vars.implantCooldownMessage);
		assertSame(Items.f_42427_, vars.software.m_41720_());
		assertSame(Blocks.f_50083_, vars.currentCyberstation.m_60734_());
		assertEquals("abc", vars.viewImplantPlayerUUID);
		assertTrue(vars.hasImplant);
	}

	@Test
	void variablesSurviveWriteAndReadNbt() {
		PlayerVariables vars = new PlayerVariables();
		fill(vars);
		PlayerVariables read = new PlayerVariables();
		read.readNBT(vars.writeNBT());
		assertFilled(read);
		assertEquals(7.0, read.attackSweepTicker);
	}

	@Test
	void cloneAfterDeathKeepsImplantsAndTechnesButNotTheSweepTicker() {
		// Both players share the name "Dead", and the Clone event's true flag marks the copy as
		// one after death.
		ServerPlayer dead = new ServerPlayer(Launcher.server, Launcher.level, "Dead");
		ServerPlayer respawned = new ServerPlayer(Launcher.server, Launcher.level, "Dead");
		fill(of(dead));
		// The humanity base of 12 must reappear as the base of the respawned player's attribute.
		dead.m_21051_(ZoeModAttributes.HUMANITY.get()).m_22100_(12.0);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, dead, true));
		assertFilled(of(respawned));
		assertEquals(0.0, of(respawned).attackSweepTicker);
		assertEquals(12.0, respawned.m_21051_(ZoeModAttributes.HUMANITY.get()).m_22115_());
	}

	@Test
	void theSyncMessageAtLoginFillsTheClientPlayersCopy() {
		fill(of(Launcher.player));
		// Posting the login event fills the copy read from Minecraft's client player, which keeps
		// attackSweepTicker at 7, unlike the death clone.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Launcher.player));
		PlayerVariables client = of(Minecraft.m_91087_().f_91074_);
		assertFilled(client);
		assertEquals(7.0, client.attackSweepTicker);
	}
}
