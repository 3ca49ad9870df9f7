/*
 * During common setup, registers the subdermal weave item as an implant. It builds a JSON array of
 * three attribute entries, each produced by ImplantRegistryAttributeJsonReturnProcedure from an
 * amount and an attribute id, then passes the item stack, that array and 1.3 to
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
 * The MOD bus subscription is what delivers FMLCommonSetupEvent to init.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SubdermalWeaveRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		// Passes a null event; the private overload never reads its parameter.
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray implantAttributes = new JsonArray();
		JsonObject temp = new JsonObject();
		implantAttributes.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1, "zoe:plating"));
		implantAttributes.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1, "minecraft:generic.armor"));
		implantAttributes.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.5, "minecraft:generic.armor_toughness"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.SUBDERMAL_WEAVE.get()), implantAttributes, 1.3);
	}
}
