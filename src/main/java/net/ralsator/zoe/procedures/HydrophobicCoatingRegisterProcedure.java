/*
 * Registers the hydrophobic coating implant at common setup. It works like
 * HollowBonesRegisterProcedure, but with entries for forge swim speed, zoe:discharge, vanilla
 * armor and zoe:plating, and the value 1.25.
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
public class HydrophobicCoatingRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject modifierObj = new JsonObject();
		// Vanilla, Forge and mod attribute ids share one array; each entry is built by
		// ImplantRegistryAttributeJsonReturnProcedure from an amount and an id.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.1, "forge:swim_speed"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.75, "zoe:discharge"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.5, "minecraft:generic.armor"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.25, "zoe:plating"));
		// The HYDROPHOBIC_COATING stack keys this registration; 1.25 is passed alongside the four
		// entries.
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.HYDROPHOBIC_COATING.get()), attributesArr, 1.25);
	}
}
