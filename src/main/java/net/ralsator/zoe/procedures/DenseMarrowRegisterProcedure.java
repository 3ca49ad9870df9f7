/*
 * On common setup, registers DENSE_MARROW with ImplantRegistryProcedure, passing three attribute
 * entries built by ImplantRegistryAttributeJsonReturnProcedure and the number 1.25.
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
public class DenseMarrowRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		// The body ignores the null event, so calling this directly repeats the registration done
		// by the setup handler.
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attributeObj = new JsonObject();
		// Knockback gets 0.25, zoe:plating gets 1 and attack speed gets -0.05 as the amounts
		// handed to the JSON helper.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.25, ("minecraft:generic.attack_knockback")));
		attributesArr.add((ImplantRegistryAttributeJsonReturnProcedure.execute(1, ("zoe:plating"))));
		attributesArr.add((ImplantRegistryAttributeJsonReturnProcedure.execute(-0.05, ("minecraft:generic.attack_speed"))));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.DENSE_MARROW.get()), attributesArr, 1.25);
	}
}
