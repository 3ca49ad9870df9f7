/*
 * Registers the thunder thighs as an implant at common setup. It builds entries for 0.01 movement
 * speed, 0.05 step height addition, 0.25 zoe:volt and -0.025 swim speed. The list goes to
 * ImplantRegistryProcedure with a new stack of the item and the value 2.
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
public class ThunderThighsRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attributesObj = new JsonObject();
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.01, "minecraft:generic.movement_speed"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.05, "forge:step_height_addition"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.25, "zoe:volt"));
		// A negative amount is allowed here; this entry is the one that lowers swim speed while
		// the others raise their attributes.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(-0.025, "forge:swim_speed"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.THUNDER_THIGHS.get()), attributesArr, 2);
	}
}
