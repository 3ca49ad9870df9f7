/*
 * Registers the Weighted Palms item as an implant during common setup. It passes
 * ImplantRegistryProcedure a fresh stack of the item, two attribute entries and the number 1.1.
 * The entries pair 1.75 with minecraft:generic.attack_damage and 0.15 with
 * minecraft:generic.attack_knockback.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WeightedPalmsRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	/**
	 * Public entry point that can rerun the registration outside setup; the null event it passes
	 * is never read.
	 */
	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attributesObj = new JsonObject();
		// Entries are appended in order, attack damage first, so the array ends up holding exactly
		// two.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1.75, "minecraft:generic.attack_damage"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.15, "minecraft:generic.attack_knockback"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.WEIGHTED_PALMS.get()), attributesArr, 1.1);
	}
}
