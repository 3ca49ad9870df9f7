/*
 * Registers grounded padding at common setup. Six attribute entries built by
 * ImplantRegistryAttributeJsonReturnProcedure are passed, with the item stack and the number 2, to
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
public class GroundedPaddingRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonArray attributesArr = new JsonArray();
		JsonObject attribute = new JsonObject();
		// zoe:plating and zoe:discharge are this mod's own attribute ids, while the rest are
		// vanilla or Forge ids.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1.25, "zoe:plating"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1, "zoe:discharge"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1.5, "minecraft:generic.armor"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(1, "minecraft:generic.armor_toughness"));
		// These two negative entries lower land and swim speed slightly, set against the armor
		// gains above.
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(-0.01, "minecraft:generic.movement_speed"));
		attributesArr.add(ImplantRegistryAttributeJsonReturnProcedure.execute(-0.015, "forge:swim_speed"));
		ImplantRegistryProcedure.execute(new ItemStack(ZoeModItems.GROUNDED_PADDING.get()), attributesArr, 2);
	}
}
