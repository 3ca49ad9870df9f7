/*
 * Registers the nerve stimulator implant at common setup. Two attribute entries built by
 * ImplantRegistryAttributeJsonReturnProcedure, attack speed then attack damage, are gathered into
 * a JSON array in that order and passed with 1.5 to ImplantRegistryProcedure.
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
public class NerveStimulatorRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	/**
	 * This public no-argument form runs the same registration without an event; the private
	 * overload never reads its event argument, so null is accepted.
	 */
	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attributeObj = new JsonObject();
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.10, "minecraft:generic.attack_speed"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.50, "minecraft:generic.attack_damage"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.NERVE_STIMULATOR.get()), attributesArr, 1.5);
	}
}
