/*
 * Registers the goat leg implant at common setup. It builds a JSON array of attribute entries with
 * ImplantRegistryAttributeJsonReturnProcedure and passes it, together with the item and the number
 * 14, to ImplantRegistryProcedure.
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
public class GoatLegRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		// The event argument is null and the body never reads it.
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attribute = new JsonObject();
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(-4.5, "minecraft:generic.max_health"));
		// The step height entry is positive infinity, so whatever consumes this array must accept
		// a non-finite amount.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(Double.POSITIVE_INFINITY, "forge:step_height_addition"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.GOAT_LEG.get()), attributesArr, 14);
	}
}
