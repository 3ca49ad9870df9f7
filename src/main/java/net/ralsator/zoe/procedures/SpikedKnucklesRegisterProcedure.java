/*
 * Registers the spiked knuckles as an implant at common setup. Each
 * ImplantRegistryAttributeJsonReturnProcedure call turns an amount and an attribute id into a JSON
 * entry. The array of entries goes to ImplantRegistryProcedure together with a new stack of the
 * item and the value 1.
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
public class SpikedKnucklesRegisterProcedure {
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
		// Entries: 1.25 attack damage, then 0.25 zoe:sabotage. Any entry added here is passed
		// along with the rest.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1.25, "minecraft:generic.attack_damage"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.25, "zoe:sabotage"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.SPIKED_KNUCKLES.get()), attributesArr, 1);
	}
}
