/*
 * Registers the nocturne optics implant during common setup. It passes ImplantRegistryProcedure
 * the item, a JSON array of reach attribute entries from
 * ImplantRegistryAttributeJsonReturnProcedure and the number 1; the public execute() runs the same
 * registration without an event.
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
public class NocturneOpticsRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attributeObj = new JsonObject();
		// The entries go into the array in call order, entity reach 0.15 then block reach 0.35,
		// and the trailing 1 differs from the nerve stimulator's 1.5.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.15, "forge:entity_reach"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.35, "forge:block_reach"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.NOCTURNE_OPTICS.get()), attributesArr, 1);
	}
}
