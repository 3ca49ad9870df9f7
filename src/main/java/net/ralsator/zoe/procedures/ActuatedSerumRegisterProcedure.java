/*
 * Registers the actuated serum as an implant once at mod setup by building a JSON array of two
 * attribute entries and handing it to ImplantRegistryProcedure, along with the serum item and the
 * value 1.2.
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
public class ActuatedSerumRegisterProcedure {
	/**
	 * The class-level subscriber annotation puts this on the mod bus, so common setup triggers
	 * registration with no other caller.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attributeObj = new JsonObject();
		//Volt
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1, "zoe:volt"));
		//Movement Speed
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.005, "minecraft:generic.movement_speed"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.ACTUATED_SERUM.get()), attributesArr, 1.2);
	}
}
