/*
 * Registers the septic claw as an implant during common setup, with a single attribute entry of -3
 * to "minecraft:generic.max_health" built by ImplantRegistryAttributeJsonReturnProcedure.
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
public class SepticClawRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject jsonObject = new JsonObject();
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(-3, "minecraft:generic.max_health"));
		// The array and a new stack of SEPTIC_CLAW are handed to ImplantRegistryProcedure together
		// with the value 9.
		ImplantRegistryProcedure.execute(new ItemStack((ZoeModItems.SEPTIC_CLAW.get())), attributesArr, 9);
	}
}
