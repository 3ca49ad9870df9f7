/*
 * Registers the legsaw as an implant during mod common setup, with a list of attribute bonuses
 * built through ImplantRegistryAttributeJsonReturnProcedure and passed to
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
 * Subscribing on the MOD bus is what lets init receive FMLCommonSetupEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LegsawRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributes = new JsonArray();
		JsonObject attribute = new JsonObject();
		// Each entry pairs an amount with an attribute id. The negative swim_speed value reduces
		// swimming speed while the others raise their stat.
		attributes.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.5, "zoe:sabotage"));
		attributes.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.01, "minecraft:generic.movement_speed"));
		attributes.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1, "minecraft:generic.attack_damage"));
		attributes.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.1, "forge:step_height_addition"));
		attributes.add(ImplantRegistryAttributeJsonReturnProcedure.execute(-0.015, "forge:swim_speed"));
		// The stack is a fresh legsaw item; the final 2 is passed through as given.
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.LEGSAW.get()), attributes, 2);
	}
}
