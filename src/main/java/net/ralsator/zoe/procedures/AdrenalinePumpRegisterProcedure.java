/*
 * Once, at common setup on the mod event bus, builds a JSON array of two attribute entries for the
 * adrenaline pump and registers it through ImplantRegistryProcedure.execute along with 1.4.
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
public class AdrenalinePumpRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attarray = new JsonArray();
		JsonObject x = new JsonObject();
		// Each entry is built by ImplantRegistryAttributeJsonReturnProcedure from a value and an
		// attribute id: 1 with max_health, then 0.01 with movement_speed. The array is complete
		// before the registry call receives it.
		attarray.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1, "minecraft:generic.max_health"));
		attarray.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.01, "minecraft:generic.movement_speed"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.ADRENALINE_PUMP.get()), attarray, 1.4);
	}
}
