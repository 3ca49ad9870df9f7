/*
 * Registers the Vial of Ichor item as an implant during common setup. It hands
 * ImplantRegistryProcedure a fresh stack of the item, an attribute array and the number 10. The
 * array's single entry, built by ImplantRegistryAttributeJsonReturnProcedure, pairs -3 with
 * minecraft:generic.max_health.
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
public class VialOfIchorRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	/**
	 * Public entry point that can rerun the registration outside setup; it passes a null event,
	 * which the private body never reads.
	 */
	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attributesObj = new JsonObject();
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(-3, "minecraft:generic.max_health"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.VIAL_OF_ICHOR.get()), attributesArr, 10);
	}
}
