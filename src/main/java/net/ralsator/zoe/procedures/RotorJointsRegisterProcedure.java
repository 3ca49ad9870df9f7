/*
 * At mod common setup, registers the rotor joints as an implant through ImplantRegistryProcedure,
 * with a single attack speed bonus of 0.1 and the value 1.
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
public class RotorJointsRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		// Passes null as the event, so registration can also be started directly without the setup
		// event.
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attribute = new JsonObject();
		// Adds the attack speed entry as the array's only element.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.1, "minecraft:generic.attack_speed"));
		ImplantRegistryProcedure.execute(new ItemStack((ZoeModItems.ROTOR_JOINTS.get())), attributesArr, 1);
	}
}
