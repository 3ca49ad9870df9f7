/*
 * Registers the titanium bones item as an implant during common setup by building a JSON array of
 * three attribute entries and passing it, with a stack of the item and the integer 2, to
 * ImplantRegistryProcedure.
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

/**
 * Subscribed on the MOD bus because FMLCommonSetupEvent is fired there, not on the default game
 * event bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TitaniumBonesRegisterProcedure {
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
		// Each entry pairs an amount with an attribute id: plating rises by 2, while movement
		// speed drops by 0.0075 and swim speed by 0.01.
		attributesArr
				.add((ImplantRegistryAttributeJsonReturnProcedure.execute(2, "zoe:plating")));
		attributesArr.add(
				(ImplantRegistryAttributeJsonReturnProcedure.execute(-(0.0075), "minecraft:generic.movement_speed")));
		attributesArr.add(
				(ImplantRegistryAttributeJsonReturnProcedure.execute(-(0.01), "forge:swim_speed")));

		// The stack, the finished array and the integer 2 are handed over together in one call.
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.TITANIUM_BONES.get()), attributesArr, 2);
	}
}
