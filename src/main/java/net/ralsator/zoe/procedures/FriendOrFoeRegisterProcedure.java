/*
 * At common setup on the mod event bus, registers the FRIEND_OR_FOE item with
 * ImplantRegistryProcedure. The call passes the number 17 and an attribute array holding one
 * entry.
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
public class FriendOrFoeRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributes = new JsonArray();
		JsonObject currentValueAttribute = new JsonObject();
		// Each array entry is built by ImplantRegistryAttributeJsonReturnProcedure from a value,
		// here -5, and an attribute id.
		attributes.add(ImplantRegistryAttributeJsonReturnProcedure.execute(-5, "minecraft:generic.max_health"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.FRIEND_OR_FOE.get()), attributes, 17);
	}
}
