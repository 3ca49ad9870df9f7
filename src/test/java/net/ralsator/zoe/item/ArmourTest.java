/*
 * Checks armour sets on the shared Launcher player. wear fills SLOTS in head-to-feet order and
 * ticks once so the pieces take effect, and hurt posts a LivingHurtEvent on the Forge bus and
 * returns the amount the listeners leave. Attribute checks compare against a baseline read before
 * dressing, so they hold whatever the player already carries, and undress empties all four slots
 * and ticks again after each test.
 */
package net.ralsator.zoe.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;
import standin.Launcher;

class ArmourTest {
	/**
	 * wear gives its n-th argument to SLOTS[n], so pieces are passed head first, and more than
	 * four would run past the array.
	 */
	static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@AfterEach
	void undress() {
		for (EquipmentSlot slot : SLOTS)
			Launcher.player.m_8061_(slot, ItemStack.f_41583_);
		Launcher.player.m_8119_();
		Launcher.player.m_21219_();
	}

	static void wear(Item... pieces) {
		for (int i = 0; i < pieces.length; i++)
			Launcher.player.m_8061_(SLOTS[i], new ItemStack(pieces[i]));
		Launcher.player.m_8119_();
	}

	static float hurt(float amount) {
		// No entity takes damage here: the event only carries a damage source and an amount, and
		// the return value is what the listeners changed that amount to.
		LivingHurtEvent event = new LivingHurtEvent(Launcher.player, Launcher.player.m_269291_().m_269425_(), amount);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getAmount();
	}

	@Test
	void fullTyrantSetGivesItsPlatingAndHalvesDamage() {
		Player player = Launcher.player;
		double plating = player.m_21133_(ZoeModAttributes.PLATING.get());
		wear(ZoeModItems.TYRANT_HELMET.get(), ZoeModItems.TYRANT_CHESTPLATE.get(), ZoeModItems.TYRANT_LEGGINGS.get(), ZoeModItems.TYRANT_BOOTS.get());
		assertEquals(plating + 68, player.m_21133_(ZoeModAttributes.PLATING.get()), 1e-9);
		// With all four Tyrant pieces, 10 damage comes back as 5. After the boots come off,
		// plating falls from +68 to +57 and the damage stays at 10, so the halving needs the full
		// set.
		assertEquals(5f, hurt(10f));
		// three pieces are no set
		player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
		player.m_8119_();
		assertEquals(plating + 57, player.m_21133_(ZoeModAttributes.PLATING.get()), 1e-9);
		assertEquals(10f, hurt(10f));
	}

	@Test
	void aMaskGivesItsMaterialsArmour() {
		double armour = Launcher.player.m_21133_(Attributes.f_22284_);
		wear(ZoeModItems.REDLIGHT_HELMET.get());
		assertEquals(armour + 2, Launcher.player.m_21133_(Attributes.f_22284_), 1e-9);
	}

	@Test
	void fullInsomniaSetHidesAnInvisibleWearerAndItsHelmetGivesNightVision() {
		Player player = Launcher.player;
		wear(ZoeModItems.INSOMNIA_HELMET.get(), ZoeModItems.INSOMNIA_CHESTPLATE.get(), ZoeModItems.INSOMNIA_LEGGINGS.get(), ZoeModItems.INSOMNIA_BOOTS.get());
		// Ticks until the tick count is a multiple of 20, the point at which the test expects the
		// helmet's effect to be present.
		while (player.f_19797_ % 20 != 0)
			player.m_8119_();
		assertTrue(player.m_21023_(MobEffects.f_19611_));
		// Visibility is 1.0 without invisibility, 0.0 once the effect is added under the full set,
		// and 0.07 after the boots come off.
		assertEquals(1.0, visibility(), 1e-9);
		player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100));
		assertEquals(0.0, visibility(), 1e-9);
		// without the boots the plain invisibility is left
		player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
		assertEquals(0.07, visibility(), 1e-9);
	}

	static double visibility() {
		// Passes a null entity as the one looking, so the result depends only on the wearer.
		return Launcher.player.m_20968_(null);
	}
}
