/*
 * At common setup, registers the deadeye optics item as an implant carrying two attribute entries
 * and a value of 1.0, both handed to the implant registry procedure.
 */
package net.ralsator.zoe.procedures;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DeadeyeOpticsRegisterProcedure {
	/**
	 * Runs on the mod event bus and delegates to the no-argument execute, so a manual call and the
	 * setup path share one body.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray json = new JsonArray();
		JsonObject jsonBloat = new JsonObject();
		// Each entry pairs an amount of 0.5 with an attribute id; the order added is the order the
		// registry receives.
		json.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.5d, "minecraft:generic.attack_damage"));
		json.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.5d, "zoe:sabotage"));
		ImplantRegistryProcedure.execute(new ItemStack((ItemLike) ZoeModItems.DEADEYE_OPTICS.get()), json, 1.0);
	}
}
