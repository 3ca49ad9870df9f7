package net.ralsator.zoe.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;
import standin.Launcher;

class DiasporaTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@AfterEach
	void undress() {
		for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
			Launcher.player.m_8061_(slot, ItemStack.f_41583_);
		Launcher.server.m_5705_(() -> true);
	}

	static float hurtBy(String type, float amount) {
		DamageSource source = new DamageSource(Launcher.level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(type))));
		LivingHurtEvent event = new LivingHurtEvent(Launcher.player, source, amount);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getAmount();
	}

	@Test
	void theHelmetGivesItsSabotageInTheHeadSlot() {
		double before = Launcher.player.m_21133_(ZoeModAttributes.SABOTAGE.get());
		Launcher.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZoeModItems.DIASPORA_HELMET.get()));
		Launcher.server.m_5705_(() -> true);
		assertEquals(before + 5, Launcher.player.m_21133_(ZoeModAttributes.SABOTAGE.get()));
	}

	@Test
	void ionicDamageIsDividedByOnePlusThePiecesWorn() {
		assertEquals(20f, hurtBy("zoe:ionic", 20));
		Launcher.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZoeModItems.DIASPORA_HELMET.get()));
		assertEquals(10f, hurtBy("zoe:ionic", 20));
		Launcher.player.m_8061_(EquipmentSlot.CHEST, new ItemStack(ZoeModItems.DIASPORA_CHESTPLATE.get()));
		Launcher.player.m_8061_(EquipmentSlot.LEGS, new ItemStack(ZoeModItems.DIASPORA_LEGGINGS.get()));
		Launcher.player.m_8061_(EquipmentSlot.FEET, new ItemStack(ZoeModItems.DIASPORA_BOOTS.get()));
		assertEquals(4f, hurtBy("zoe:ionic", 20));
		assertEquals(20f, hurtBy("zoe:volt", 20));
	}
}
