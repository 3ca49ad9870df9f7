/*
 * On common setup, builds a JSON array of three attribute entries through
 * ImplantRegistryAttributeJsonReturnProcedure and hands it, with the DEMONGAZE item and the number
 * 15, to ImplantRegistryProcedure.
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
public class DemongazeRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		// The null event is never read by the body, so a direct call registers the same data as
		// the setup handler.
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attributeObj = new JsonObject();
		// Both reach entries carry Double.POSITIVE_INFINITY as their amount, while max health gets
		// -7.
		attributesArr.add((ImplantRegistryAttributeJsonReturnProcedure.execute(Double.POSITIVE_INFINITY, ("forge:entity_reach"))));
		attributesArr.add((ImplantRegistryAttributeJsonReturnProcedure.execute(Double.POSITIVE_INFINITY, ("forge:block_reach"))));
		attributesArr.add((ImplantRegistryAttributeJsonReturnProcedure.execute(-7, ("minecraft:generic.max_health"))));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.DEMONGAZE.get()), attributesArr, 15);
	}
}
