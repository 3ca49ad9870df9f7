/*
 * Tests entity renderers and the render hook that hides armoured players. The client world and the
 * client player are used throughout. draw runs an entity's renderer against a buffer source that
 * records each requested texture path and hands back no buffer. The cyborg and fyber tests compare
 * those recorded textures for each variant value. The armour test posts the living-render pre
 * event and reads a cancelled post as the player being hidden. Between checks it changes armour,
 * invisibility and hurt time, then clears them so the shared player is left as found.
 */
package net.ralsator.zoe.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.entity.CyborgEntity;
import net.ralsator.zoe.entity.FyberEntity;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModItems;

class RendererTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	/** Draws the entity with its renderer; returns the textures drawn (model and layers). */
	private static List<String> draw(Entity entity, PoseStack poseStack) {
		List<String> textures = new ArrayList<>();
		MultiBufferSource buffer = type -> {
			// Keeps only the path with its textures/entities/ prefix removed, so
			// zoe:textures/entities/cyborg.png is recorded as cyborg.png.
			textures.add(type.texture.m_135815_().replace("textures/entities/", ""));
			return null;
		};
		Minecraft.m_91087_().m_91290_().m_114382_(entity).m_7392_(entity, 0.0F, 0.0F, poseStack, buffer, 15728880);
		return textures;
	}

	@Test
	void cyborgDrawsTheLayerOfItsBiomeVariant() {
		// Created in the client world but never added to it; it is only drawn.
		CyborgEntity cyborg = new CyborgEntity(ZoeModEntities.CYBORG.get(), Minecraft.m_91087_().f_91073_);
		for (String variant : List.of("plains", "desert", "jungle", "snow")) {
			// Sets the synced variant string directly, so each draw sees exactly one variant.
			cyborg.m_20088_().m_135381_(CyborgEntity.DATA_type, variant);
			List<String> drawn = draw(cyborg, new PoseStack());
			// Only cyborg textures are kept; the base texture must come first, then the variant's
			// layer.
			assertEquals(List.of("cyborg.png", "cyborg_" + variant + ".png"), drawn.stream().filter(t -> t.startsWith("cyborg")).toList());
		}
	}

	@Test
	void fyberDrawsTheLayerOfItsColourAtItsSize() {
		FyberEntity fyber = new FyberEntity(ZoeModEntities.FYBER.get(), Minecraft.m_91087_().f_91073_);
		for (String colour : List.of("blue", "green", "purple", "red", "yellow")) {
			fyber.m_20088_().m_135381_(FyberEntity.DATA_color, colour);
			List<Float> scales = new ArrayList<>();
			List<String> drawn = draw(fyber, new PoseStack() {
				@Override
				public void m_85841_(float x, float y, float z) {
					scales.add(x);
					super.m_85841_(x, y, z);
				}
			});
			// Blue draws only the base texture; any other colour adds its own layer, as red adds
			// red_fyber.png.
			assertEquals(colour.equals("blue") ? List.of("fyber.png") : List.of("fyber.png", colour + "_fyber.png"), drawn);
			// The first scale call on the pose stack must use factor 1.0 for every colour.
			assertEquals(1.0F, scales.get(0));
		}
	}

	private static boolean hidden(Player player) {
		// post returns true when a listener cancelled the event, which the test reads as the
		// player not being drawn.
		return MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(player, null, 0.0F, new PoseStack(), type -> null, 15728880));
	}

	@SafeVarargs
	private static void wear(Player player, RegistryObject<Item>... set) {
		// Fills head, chest, legs and feet in that order from the four items; fewer than four
		// items throws.
		EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
		for (int i = 0; i < 4; i++)
			player.m_8061_(slots[i], new ItemStack(set[i].get()));
	}

	@Test
	void insomniaAndMarshdartHideAnInvisiblePlayerInTheFullSet() {
		Player player = Minecraft.m_91087_().f_91074_;
		wear(player, ZoeModItems.INSOMNIA_HELMET, ZoeModItems.INSOMNIA_CHESTPLATE, ZoeModItems.INSOMNIA_LEGGINGS, ZoeModItems.INSOMNIA_BOOTS);
		assertFalse(hidden(player), "visible without invisibility");
		player.m_6842_(true);
		assertTrue(hidden(player));
		// A hurt-invulnerability count of 10 marks the player as recently hurt.
		player.f_19802_ = 10;
		assertFalse(hidden(player), "Insomnia shows the player in hurt invulnerability");
		// The count is still 10 here: Marshdart hides the player where Insomnia did not.
		wear(player, ZoeModItems.MARSHDART_HELMET, ZoeModItems.MARSHDART_CHESTPLATE, ZoeModItems.MARSHDART_LEGGINGS, ZoeModItems.MARSHDART_BOOTS);
		assertTrue(hidden(player), "Marshdart keeps hiding it");
		// Reset to 0 so only the mixed set decides the next result.
		player.f_19802_ = 0;
		wear(player, ZoeModItems.MARSHDART_HELMET, ZoeModItems.INSOMNIA_CHESTPLATE, ZoeModItems.MARSHDART_LEGGINGS, ZoeModItems.MARSHDART_BOOTS);
		assertFalse(hidden(player), "a mixed set hides nothing");
		// Undoes invisibility and armour so other tests get the player unchanged.
		player.m_6842_(false);
		for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
			player.m_8061_(slot, ItemStack.f_41583_);
	}
}
