/*
 * Registers the iron subplating item as an implant during common setup. Five attribute entries are
 * built by ImplantRegistryAttributeJsonReturnProcedure, gathered into one JSON array, and handed
 * to ImplantRegistryProcedure with the item and the value 1.2. The setup handler and the public
 * no-argument execute both end in the same private method, so calling execute again registers the
 * item again.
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
 * Subscribing on the mod bus is what lets init receive FMLCommonSetupEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class IronSubplatingRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	/**
	 * The event argument is never read, so passing null from the public overload is harmless.
	 */
	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject atribute = new JsonObject();
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute((1), "zoe:plating"));
		// Negative amounts are passed unchanged, so this implant lowers movement and swim speed
		// while raising plating, armor and armor toughness.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(-0.0075, "minecraft:generic.movement_speed"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute((-0.05), "forge:swim_speed"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute((1), "minecraft:generic.armor"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute((0.5), "minecraft:generic.armor_toughness"));
		// The 1.2 is passed through unchanged to ImplantRegistryProcedure, which decides what it
		// means.
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.IRON_SUBPLATING.get()), attributesArr, 1.2);
	}
}
