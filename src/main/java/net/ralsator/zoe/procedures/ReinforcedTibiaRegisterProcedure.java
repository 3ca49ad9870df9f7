/*
 * At mod common setup, registers the reinforced tibia as an implant, passing
 * ImplantRegistryProcedure a JSON array of four attribute bonuses and the value 1.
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
public class ReinforcedTibiaRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		// Passes null as the event, so this public overload can also be called outside the setup
		// event.
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attribute = new JsonObject();
		// Each entry is built from an amount and an attribute id, and the entries stay in the
		// array in the order they are added.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.1, "zoe:plating"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.075, "forge:swim_speed"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.25, "forge:step_height_addition"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.01, "minecraft:generic.movement_speed"));
		// A fresh stack of the item is built for each registration call.
		ImplantRegistryProcedure.execute(new ItemStack((ZoeModItems.REINFORCED_TIBIA.get())), attributesArr, 1);
	}
}
