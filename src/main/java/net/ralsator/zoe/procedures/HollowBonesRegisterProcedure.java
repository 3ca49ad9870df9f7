/*
 * Registers the hollow bones implant during common setup. Three attribute entries are built as
 * JSON: movement speed, attack speed and forge step height. They are handed, with the value 1.5,
 * to ImplantRegistryProcedure.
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
public class HollowBonesRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Called once, when the mod event bus delivers the common setup event.
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject modifierObj = new JsonObject();
		// Each entry pairs an amount with an attribute id; the array order is the order in which
		// the registry receives them.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.01, "minecraft:generic.movement_speed"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.065, "minecraft:generic.attack_speed"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.5, "forge:step_height_addition"));
		// The stack identifies which implant is registered; 1.5 is passed alongside the attribute
		// list.
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.HOLLOW_BONES.get()), attributesArr, 1.5);
	}
}
