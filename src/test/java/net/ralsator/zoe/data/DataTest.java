/*
 * Checks the mod's data-driven pieces against the booted server and client. The two custom recipe
 * types must load, survive a network round trip and reach JEI with their categories, catalysts and
 * slot layout. Implant slot names and saw tiers must come from item tags. Several listeners are
 * tested without gameplay: each test builds a Forge event and posts it on
 * MinecraftForge.EVENT_BUS. It then reads back the cancellation, the tooltip lines or the damage
 * amount.
 */
package net.ralsator.zoe.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.load.PluginLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.ralsator.zoe.TestGame;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModJeiPlugin;
import net.ralsator.zoe.jei_recipes.CybercraftingRecipe;
import net.ralsator.zoe.jei_recipes.DopingRecipe;
import net.ralsator.zoe.procedures.GetImplantSlotStringReturnProcedure;
import net.ralsator.zoe.procedures.SawTierReturnProcedure;
import standin.Launcher;

class DataTest {
	@BeforeAll
	static void boot() throws Exception {
		TestGame.boot();
	}

	@Test
	void recipesLoadAndJeiShowsBothCategoriesWithTheCyberstationAsCatalyst() {
		// The running server's recipe manager; each custom type must have exactly one recipe
		// loaded.
		RecipeManager recipes = Launcher.server.m_129894_();
		List<CybercraftingRecipe> cyber = recipes.m_44013_(CybercraftingRecipe.Type.INSTANCE);
		List<DopingRecipe> doping = recipes.m_44013_(DopingRecipe.Type.INSTANCE);
		assertEquals(1, cyber.size());
		assertEquals(1, doping.size());
		// Results are read with null registry access.
		assertEquals(ZoeModItems.REINFORCED_TIBIA.get(), cyber.get(0).m_8043_(null).m_41720_());
		assertEquals(ZoeModItems.AFTERBURN_INJECTION.get(), doping.get(0).m_8043_(null).m_41720_());
		// the saw ingredient is the zoe:saw tag: every saw fits it, an implant does not
		assertTrue(cyber.get(0).m_7527_().get(3).test(new ItemStack(ZoeModItems.VOIDSPLITTER.get())));
		assertFalse(cyber.get(0).m_7527_().get(3).test(new ItemStack(ZoeModItems.REINFORCED_TIBIA.get())));
		// what the server sends the client reads back the same, in its four slots
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		CybercraftingRecipe.Serializer.INSTANCE.m_6178_(buf, cyber.get(0));
		CybercraftingRecipe sent = CybercraftingRecipe.Serializer.INSTANCE.m_8005_(cyber.get(0).m_6423_(), buf);
		assertEquals(ZoeModItems.REINFORCED_TIBIA.get(), sent.m_8043_(null).m_41720_());
		// The plasma splicer, another saw, must fit slot 3 of the copy, and the titanium rod must
		// not fit slot 0.
		assertTrue(sent.m_7527_().get(3).test(new ItemStack(ZoeModItems.PLASMA_SPLICER.get())));
		assertFalse(sent.m_7527_().get(0).test(new ItemStack(ZoeModItems.TITANIUM_ROD.get())));

		PluginLoader jei = PluginLoader.runtime;
		// Categories, recipes and catalysts are looked up by each category's uid.
		assertEquals("Cybercrafting", jei.categories.get(ZoeModJeiPlugin.Cybercrafting_Type.getUid()).getTitle().getString());
		assertEquals("Doping", jei.categories.get(ZoeModJeiPlugin.Doping_Type.getUid()).getTitle().getString());
		// JEI must hold the same recipes in the same order as the recipe manager.
		assertEquals(List.<Object>copyOf(cyber), jei.recipes.get(ZoeModJeiPlugin.Cybercrafting_Type.getUid()));
		assertEquals(List.<Object>copyOf(doping), jei.recipes.get(ZoeModJeiPlugin.Doping_Type.getUid()));
		List<ItemStack> catalysts = jei.catalysts.get(ZoeModJeiPlugin.Cybercrafting_Type.getUid());
		assertEquals(1, catalysts.size());
		assertEquals(ZoeModBlocks.MECHANICAL_CYBERSTATION.get().m_5456_(), catalysts.get(0).m_41720_());
		// Doping registers no catalyst at all.
		assertNull(jei.catalysts.get(ZoeModJeiPlugin.Doping_Type.getUid()));
		// laid out: four inputs, the saw slot showing all four saws, and the implant out
		List<PluginLoader.Slot> slots = jei.layout(ZoeModJeiPlugin.Cybercrafting_Type, cyber.get(0));
		assertEquals(4, slots.stream().filter(s -> s.role() == RecipeIngredientRole.INPUT).count());
		// The fifth slot in layout order lists four stacks, one for each saw the tag holds.
		assertEquals(4, slots.get(4).stacks().size());
		PluginLoader.Slot out = slots.stream().filter(s -> s.role() == RecipeIngredientRole.OUTPUT).findFirst().orElseThrow();
		assertEquals(ZoeModItems.REINFORCED_TIBIA.get(), out.stacks().get(0).m_41720_());
	}

	@Test
	void anImplantsSlotComesFromItsSlotTagAndItsTooltipShowsSlotQualityAndHumanity() {
		// The slot name comes from the item's tags; a saw carries no slot tag and gets an empty
		// string.
		assertEquals("Skeleton", GetImplantSlotStringReturnProcedure.execute(new ItemStack(ZoeModItems.TITANIUM_BONES.get())));
		assertEquals("Legs", GetImplantSlotStringReturnProcedure.execute(new ItemStack(ZoeModItems.TECTONIC_SOLES.get())));
		assertEquals("", GetImplantSlotStringReturnProcedure.execute(new ItemStack(ZoeModItems.HANDSAW.get())));
		ItemStack bones = new ItemStack(ZoeModItems.TITANIUM_BONES.get());
		// Quality and humanity are stored as double tags and read by the tooltip listener.
		bones.m_41784_().m_128347_("zQuality", 42.5);
		bones.m_41784_().m_128347_("zHumanity", 3.4);
		List<Component> tooltip = new ArrayList<>();
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(bones, Minecraft.m_91087_().f_91074_, tooltip));
		List<String> lines = tooltip.stream().map(Component::getString).toList();
		assertTrue(lines.contains("\u00A76Slot: \u00A7rSkeleton"), lines::toString);
		assertTrue(lines.contains("\u00A76Quality: \u00A7r42.5\u00A7c%"), lines::toString);
		// Humanity 3.4 is shown negated as the whole number -3.
		assertTrue(lines.contains("\u00A76Humanity: \u00A7c-3"), lines::toString);
	}

	@Test
	void aSawRefusesAnEnchantedBookInTheAnvilButTakesPlainMaterial() {
		ItemStack book = new ItemStack(Items.f_42690_);
		// The book gets an empty StoredEnchantments list tag.
		book.m_41784_().m_128365_("StoredEnchantments", new ListTag());
		AnvilUpdateEvent withBook = new AnvilUpdateEvent(new ItemStack(ZoeModItems.HANDSAW.get()), book);
		MinecraftForge.EVENT_BUS.post(withBook);
		// Cancelling the event refuses the saw and book pair in the anvil.
		assertTrue(withBook.isCanceled());
		AnvilUpdateEvent withMaterial = new AnvilUpdateEvent(new ItemStack(ZoeModItems.VOIDSPLITTER.get()), new ItemStack(ZoeModItems.TITANIUM_INGOT.get()));
		MinecraftForge.EVENT_BUS.post(withMaterial);
		assertFalse(withMaterial.isCanceled());
		// The same book on a syringe, not a saw, is left alone.
		AnvilUpdateEvent notASaw = new AnvilUpdateEvent(new ItemStack(ZoeModItems.SYRINGE.get()), book);
		MinecraftForge.EVENT_BUS.post(notASaw);
		assertFalse(notASaw.isCanceled());
	}

	@Test
	void aSawsTierComesFromItsTierTag() {
		// Tiers step by 0.5 from handsaw to voidsplitter: 0.5, 1, 1.5, 2.
		assertEquals(0.5, SawTierReturnProcedure.execute(new ItemStack(ZoeModItems.HANDSAW.get())));
		assertEquals(1, SawTierReturnProcedure.execute(new ItemStack(ZoeModItems.MECHANICAL_CUTTER.get())));
		assertEquals(1.5, SawTierReturnProcedure.execute(new ItemStack(ZoeModItems.PLASMA_SPLICER.get())));
		assertEquals(2, SawTierReturnProcedure.execute(new ItemStack(ZoeModItems.VOIDSPLITTER.get())));
	}

	@Test
	void ionicDamageOnADiasporaWearerIsDividedByOnePlusThePiecesWorn() {
		// A separate player so the shared test player's armour is untouched.
		ServerPlayer wearer = new ServerPlayer(Launcher.server, Launcher.level, "Wearer");
		Registry<DamageType> types = Launcher.level.m_9598_().m_175515_(Registries.f_268580_);
		DamageSource ionic = new DamageSource(types.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:ionic"))));
		DamageSource volt = new DamageSource(types.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("zoe:volt"))));
		// No armour: the full 20 passes.
		assertEquals(20f, hurt(wearer, ionic));
		wearer.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZoeModItems.DIASPORA_HELMET.get()));
		// One piece: 20 / (1 + 1) = 10.
		assertEquals(10f, hurt(wearer, ionic));
		wearer.m_8061_(EquipmentSlot.CHEST, new ItemStack(ZoeModItems.DIASPORA_CHESTPLATE.get()));
		wearer.m_8061_(EquipmentSlot.LEGS, new ItemStack(ZoeModItems.DIASPORA_LEGGINGS.get()));
		wearer.m_8061_(EquipmentSlot.FEET, new ItemStack(ZoeModItems.DIASPORA_BOOTS.get()));
		// Four pieces: 20 / (1 + 4) = 4.
		assertEquals(4f, hurt(wearer, ionic));
		// Volt damage is not divided, even with all four pieces on.
		assertEquals(20f, hurt(wearer, volt));
	}

	/** The amount the hurt listeners leave of 20 damage. */
	private static float hurt(ServerPlayer player, DamageSource source) {
		// Only posts the event; the returned amount is what the listeners left of 20, and no
		// damage is applied to the player.
		LivingHurtEvent event = new LivingHurtEvent(player, source, 20f);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getAmount();
	}
}
