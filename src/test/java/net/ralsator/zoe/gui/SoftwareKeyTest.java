/*
 * Presses the system key with a piece of software in the player's capability slot and checks the
 * result in chat, item tags, step-height modifiers and position. pressSystem clears the recorded
 * chat, sends a press and a release, and returns the last message or an empty string; the
 * software's effects then run on server ticks. Each test puts the software slot back to empty at
 * the end. The teleport test also restores position, view, sneaking, robotechne and every block it
 * placed.
 */
package net.ralsator.zoe.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModKeyMappings;
import net.ralsator.zoe.network.ZoeModVariables;
import standin.Launcher;

class SoftwareKeyTest {
	/**
	 * The step-height checks look for this modifier, so its UUID has to be the one the overdrive's
	 * modifier is matched by.
	 */
	static final AttributeModifier DASH = new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 10, AttributeModifier.Operation.ADDITION);

	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	static String pressSystem(ServerPlayer player) {
		player.chat.clear();
		ZoeModKeyMappings.SYSTEM.m_7249_(true);
		ZoeModKeyMappings.SYSTEM.m_7249_(false);
		return player.chat.isEmpty() ? "" : player.chat.get(player.chat.size() - 1).getString();
	}

	/** Installs Overdrive OS with one charge as the player's software. */
	static ItemStack equipOverdrive(ServerPlayer player) {
		ItemStack overdrive = new ItemStack(ZoeModItems.OVERDRIVE_OS.get());
		// One charge means the first press spends it and leaves 0.
		overdrive.m_41784_().m_128347_("zOverdriveCharges", 1);
		player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).software = overdrive;
		return overdrive;
	}

	@Test
	void systemKeyTriggersOverdriveAndRefusesDuringCooldown() {
		ServerPlayer player = Launcher.player;
		ItemStack overdrive = equipOverdrive(player);
		// The first press reports 0 charges left and starts a 100-tick cooldown. A second press at
		// once is refused with the cooldown shown as 5s (100 ticks at 20 per second), and no
		// charge is spent.
		assertEquals("Charges: 0", pressSystem(player));
		assertEquals(100, overdrive.m_41784_().m_128459_("zOverdriveCooldown"));
		assertTrue(pressSystem(player).endsWith("(5s)"));
		assertEquals(0, overdrive.m_41784_().m_128459_("zOverdriveCharges"));
		AttributeInstance step = player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
		// The dash starts on the next server tick with 9 ticks of duration left; 10 more ticks run
		// it out and remove the modifier.
		Launcher.server.m_5705_(() -> true);
		assertTrue(step.m_22109_(DASH));
		assertEquals(9, overdrive.m_41784_().m_128459_("zOverdriveDuration"));
		for (int i = 0; i < 10; i++)
			Launcher.server.m_5705_(() -> true);
		assertFalse(step.m_22109_(DASH));
		player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).software = ItemStack.f_41583_;
	}

	@Test
	void overdriveTakenOffMidDashTakesItsStepHeightAlong() {
		ServerPlayer player = Launcher.player;
		equipOverdrive(player);
		pressSystem(player);
		Launcher.server.m_5705_(() -> true);
		assertTrue(player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(DASH));
		// Emptying the slot mid-dash must remove the modifier on the very next tick, not when the
		// duration runs out.
		player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).software = ItemStack.f_41583_;
		Launcher.server.m_5705_(() -> true);
		assertFalse(player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(DASH));
	}

	@Test
	void sneakingXiloveyouXTeleportsOntoTheGroundAheadOrTheFloorItLooksAt() {
		ServerPlayer player = Launcher.player;
		ZoeModVariables.PlayerVariables vars = player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		vars.software = new ItemStack(ZoeModItems.X_ILOVEYOU_X.get());
		// robotechne 4 is set for the teleport and reset to 0 at the end.
		vars.robotechne = 4;
		Vec3 start = player.m_20182_();
		// The player starts at (0.5, 10, 0.5), facing yaw 0 and pitch 0 while sneaking, with stone
		// at (0, 5, 20); the press must land the player on top of that stone, at y 6 and z 20.
		player.m_6021_(0.5, 10, 0.5);
		player.m_146922_(0);
		player.m_146926_(0);
		player.m_20260_(true);
		Launcher.level.m_7731_(new BlockPos(0, 5, 20), Blocks.f_50069_.m_49966_(), 3);
		pressSystem(player);
		assertEquals(6, player.m_20186_());
		assertEquals(20, player.m_20189_());
		// looking steeply down at a floor, the target steps back along the ray onto it
		for (int z = 0; z < 10; z++)
			Launcher.level.m_7731_(new BlockPos(0, 5, z), Blocks.f_50069_.m_49966_(), 3);
		// The software is set anew for the second press, whatever the first press left in the
		// slot.
		vars.software = new ItemStack(ZoeModItems.X_ILOVEYOU_X.get());
		player.m_6021_(0.5, 10, 0.5);
		// Pitch 45 looks down onto the stone floor at y 5 covering z 0 to 9; the player must land
		// on it at y 6, z 5.
		player.m_146926_(45);
		pressSystem(player);
		assertEquals(6, player.m_20186_());
		assertEquals(5, player.m_20189_());
		// Every placed block is cleared and the player's view, sneaking, position and variables
		// restored, since the level and player are shared with the other test classes.
		for (int z = 0; z < 10; z++)
			Launcher.level.m_7731_(new BlockPos(0, 5, z), Blocks.f_50016_.m_49966_(), 3);
		player.m_146926_(0);
		player.m_20260_(false);
		player.m_6021_(start.f_82479_, start.f_82480_, start.f_82481_);
		Launcher.level.m_7731_(new BlockPos(0, 5, 20), Blocks.f_50016_.m_49966_(), 3);
		vars.software = ItemStack.f_41583_;
		vars.robotechne = 0;
	}
}
