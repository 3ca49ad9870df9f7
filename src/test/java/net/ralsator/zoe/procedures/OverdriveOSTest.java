package net.ralsator.zoe.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.network.ZoeModVariables;
import standin.Launcher;

class OverdriveOSTest {
	static final AttributeModifier DASH = new AttributeModifier(UUID.fromString("b6d2c12b-1575-4d0d-9c4f-07d984c9b423"), "overdrive", 10, AttributeModifier.Operation.ADDITION);

	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void aChargeStartsADashThatTheTickRunsAndEnds() {
		ZoeModVariables.PlayerVariables vars = Launcher.player.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		vars.software = new ItemStack(ZoeModItems.OVERDRIVE_OS.get());
		CompoundTag tag = vars.software.m_41784_();
		tag.m_128347_("zOverdriveCharges", 1);
		OverdriveOSTriggerProcedure.execute(Launcher.level, Launcher.player.m_20185_(), Launcher.player.m_20186_(), Launcher.player.m_20189_(), Launcher.player);
		assertEquals(0, tag.m_128459_("zOverdriveCharges"));
		assertEquals(100, tag.m_128459_("zOverdriveCooldown"));
		assertEquals(10, tag.m_128459_("zOverdriveDuration"));
		AttributeInstance step = Launcher.player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
		Launcher.server.m_5705_(() -> true);
		assertTrue(step.m_22109_(DASH));
		assertEquals(9, tag.m_128459_("zOverdriveDuration"));
		assertEquals(99, tag.m_128459_("zOverdriveCooldown"));
		for (int i = 0; i < 10; i++)
			Launcher.server.m_5705_(() -> true);
		assertFalse(step.m_22109_(DASH));
		vars.software = ItemStack.f_41583_;
	}
}
