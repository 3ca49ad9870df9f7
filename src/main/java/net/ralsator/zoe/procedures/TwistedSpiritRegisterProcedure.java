/*
 * Registers the twisted spirit item as an implant during common setup, with a single attribute
 * entry that lowers minecraft:generic.max_health by 8 and the integer 15 passed to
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

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TwistedSpiritRegisterProcedure {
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
		// This array holds one entry. The death handler reads its own counter from the stack and
		// never reads this array.
		attributesArr.add(
				(ImplantRegistryAttributeJsonReturnProcedure.execute(-(8), "minecraft:generic.max_health")));

		// The integer 15 sits in the same argument position where the titanium bones registration
		// passes 2.
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.TWISTED_SPIRIT.get()), attributesArr, 15);
	}
}
