/*
 * During mod setup on the MOD event bus, registers the GALLANTRY item with
 * ImplantRegistryProcedure, together with an attribute array holding one entry and the value 9.5.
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
public class GallantryRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject jobj = new JsonObject();
		// The single entry is built by ImplantRegistryAttributeJsonReturnProcedure from -2.75 and
		// the minecraft:generic.max_health attribute id.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(-2.75, "minecraft:generic.max_health"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.GALLANTRY.get()), attributesArr, 9.5);
	}
}
