/*
 * Runs on each tick while the cybercrafting screen is open and keeps output slot 4 in step with
 * input slots 0-3. It matches the inputs against cybercrafting recipes, loads the result's implant
 * JSON through ItemJsonFileReturnProcedure, and, when that JSON is enabled, writes zSawTier,
 * zMaxQuality, zQuality and zHumanity into the result's tag before putting a single copy into slot
 * 4. Slots are reached through the player's open menu when it supplies a Map of Slot objects; for
 * any other entity or menu, every slot read yields ItemStack.f_41583_ and every slot write is
 * skipped. When no recipe matches, slot 4 is cleared, and when a matched result has no JSON file,
 * only a warning is logged.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.ZoeMod;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.jei_recipes.CybercraftingRecipe;
import net.ralsator.zoe.network.ZoeModVariables;

public class CybercraftInterfaceWhileThisGUIIsOpenTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Stays ItemStack.f_41583_ when the world is not a Level or no recipe matches; the else-if
		// branch below checks for that item to clear slot 4.
		ItemStack resultItem = ItemStack.f_41583_;
		File implantFile = new File("");
		JsonObject mainObj = new JsonObject();
		double maxImplantQual = 0;
		double sawTier = 0;
		double maxQual = 0;
		// The first cybercrafting recipe whose four ingredients match input slots 0-3 gives the result
		if (world instanceof Level _lvl) {
			RecipeManager recipeManager = _lvl.m_7465_();
			List<CybercraftingRecipe> recipes = recipeManager.m_44013_(CybercraftingRecipe.Type.INSTANCE);
			for (CybercraftingRecipe recipe : recipes) {
				NonNullList<Ingredient> ingredients = recipe.m_7527_();
				// Ingredient i is tested only against slot i, so the same items in another order
				// do not match, and for a non-player entity every ingredient is tested against
				// ItemStack.f_41583_.
				if (ingredients.get(0).test(entity instanceof Player _plrCldRecipeItem0 && _plrCldRecipeItem0.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) 0)).m_7993_() : ItemStack.f_41583_)) {
					if (ingredients.get(1).test(entity instanceof Player _plrCldRecipeItem1 && _plrCldRecipeItem1.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) 1)).m_7993_() : ItemStack.f_41583_)) {
						if (ingredients.get(2).test(entity instanceof Player _plrCldRecipeItem2 && _plrCldRecipeItem2.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) 2)).m_7993_() : ItemStack.f_41583_)) {
							if (ingredients.get(3).test(entity instanceof Player _plrCldRecipeItem3 && _plrCldRecipeItem3.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) 3)).m_7993_() : ItemStack.f_41583_)) {
								resultItem = recipe.m_8043_(null);
								break;
							}
						}
					}
				}
			}
		}
		// The file is located from the result item and the shared implantConfigPath;
		// CybercraftingImplantQualityReturnProcedure does the same lookup, so both read the same
		// JSON.
		implantFile = ItemJsonFileReturnProcedure.execute(resultItem, ZoeModVariables.implantConfigPath);
		if (implantFile.exists()) {
			try {
				// Lines are joined without separators, which leaves valid JSON valid because line
				// breaks only fall between tokens.
				BufferedReader bufferedReader = new BufferedReader(new FileReader(implantFile));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				mainObj = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// A missing or false "enabled" key leaves the result untouched and skips the slot
				// write, so a disabled implant can match a recipe but is never placed in slot 4.
				if (mainObj != null && mainObj.has("enabled") && mainObj.get("enabled").getAsBoolean()) {
					// The saw tier comes from the tool in slot 3; zSawTier and zMaxQuality must be
					// written before the quality call below, which reads both back from this tag.
					resultItem.m_41784_().m_128347_("zSawTier",
							SawTierReturnProcedure.execute(entity instanceof Player _plrCldRecipeItem && _plrCldRecipeItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (3))).m_7993_() : ItemStack.f_41583_));
					// A maxQuality of zero or below falls back to the MAXIMPLANTQUALITY config
					// value.
					if ((0) < mainObj.get("maxQuality").getAsDouble()) {
						maxQual = mainObj.get("maxQuality").getAsDouble();
					} else {
						maxQual = (double) ZoeConfigConfiguration.MAXIMPLANTQUALITY.get();
					}
					// The stored zMaxQuality is the unscaled cap; only the local maxQual is scaled
					// by station below, so zQuality can end up under zMaxQuality even at high
					// skill.
					resultItem.m_41784_().m_128347_("zMaxQuality", maxQual);
					// Station scaling: NILTECH keeps the cap, LUMOTECH divides it by 1.5,
					// MECHANICAL by 3 and any other block by 10, so maxQuality 30 becomes 30, 20,
					// 10 or 3.
					if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).currentCyberstation.m_60734_() != ZoeModBlocks.NILTECH_CYBERSTATION.get()) {
						if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).currentCyberstation.m_60734_() == ZoeModBlocks.LUMOTECH_CYBERSTATION.get()) {
							maxQual = maxQual / 1.5;
						} else if ((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).currentCyberstation.m_60734_() == ZoeModBlocks.MECHANICAL_CYBERSTATION.get()) {
							maxQual = maxQual / 3;
						} else {
							maxQual = maxQual / 10;
						}
					}
					// Override 0 makes the quality procedure compute from the player's
					// cybertechne, giving at least 1; the scaled cap can lower that further, so
					// cap 3 against a computed 8.07 stores 3.
					resultItem.m_41784_().m_128347_("zQuality", Math.min(maxQual, CybercraftingImplantQualityReturnProcedure.execute(entity, resultItem, 0)));
					resultItem.m_41784_().m_128347_("zHumanity", CybercraftImplantHumanityReturnProcedure.execute(resultItem));
					// Slot 4 is rewritten only when its item equals that of ItemStack.f_41583_,
					// differs from the result's item, or carries a different zQuality, so an
					// unchanged output is not replaced every tick; other tag values such as
					// zHumanity are not compared.
					if (((entity instanceof Player _plrCldItemHandlerItem && _plrCldItemHandlerItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (4))).m_7993_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) || (resultItem.m_41720_() != (entity instanceof Player _plrCldItemHandlerItem && _plrCldItemHandlerItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (4))).m_7993_() : ItemStack.f_41583_).m_41720_()
							|| resultItem.m_41784_().m_128459_("zQuality") != (entity instanceof Player _plrCldItemHandlerItem && _plrCldItemHandlerItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (4))).m_7993_() : ItemStack.f_41583_).m_41784_().m_128459_("zQuality"))) {
						if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _split && _split.get() instanceof Map _slots) {
							{
								// The slot receives a count-1 copy of the result rather than
								// resultItem itself.
								ItemStack _setstack = (resultItem).m_41777_();
								_setstack.m_41764_(1);
								((Slot) _slots.get((int) (4))).m_5852_(_setstack);
							}
							_player.f_36096_.m_38946_();
						}
					}
				}
			} catch (IOException e) {
				// A read failure is only printed, and slot 4 keeps whatever it held.
				e.printStackTrace();
			}
		} else if (resultItem.m_41720_() == ItemStack.f_41583_.m_41720_()) {
			// Clears slot 4 only when it is occupied, so an already empty output is not reset on
			// every tick.
			if (!((entity instanceof Player _plrCldItemHandlerItemDeleteRes && _plrCldItemHandlerItemDeleteRes.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slots ? ((Slot) _slots.get((int) (4))).m_7993_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_())) {
				if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _split && _split.get() instanceof Map _slots) {
					((Slot) _slots.get((int) (4))).m_5852_(ItemStack.f_41583_);
					_player.f_36096_.m_38946_();
				}
			}
		} else {
			// Reached when a recipe matched but its result has no implant JSON; the warning
			// repeats on every tick while the inputs stay in place, and slot 4 is left as it was.
			ZoeMod.LOGGER.warn(Component.m_237115_("implant.zoe.no_json").getString() + " " + ForgeRegistries.ITEMS.getKey(resultItem.m_41720_()).toString());
		}
	}
}
