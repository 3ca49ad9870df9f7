/*
 * Registers the tectonic soles as an implant at common setup. Three attribute entries are built,
 * each from an amount and an attribute id: 0.1 attack knockback, 0.25 attack damage and 0.5
 * zoe:discharge. ImplantRegistryProcedure receives them with a new stack of the item and the value
 * 1.1.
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
public class TectonicSolesRegisterProcedure {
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
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.1, "minecraft:generic.attack_knockback"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.25, "minecraft:generic.attack_damage"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(0.5, "zoe:discharge"));
		// Pass 1.1 as a double, as written; the other register procedures pass 1 and 2 in this
		// same position.
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.TECTONIC_SOLES.get()), attributesArr, 1.1);
	}
}
