package net.ralsator.zoe.procedures;

import com.google.gson.JsonArray;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.init.ZoeModItems;

/**
 * Registers at common setup the implants that act through an ability, a combo or a tick and have
 * no attributes of their own: an empty attribute list and humanityScaling 1.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PlainImplantsRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		for (RegistryObject<Item> implant : java.util.List.of(ZoeModItems.ANTIGRAV_CHAMBER, ZoeModItems.NOMEX_PADDING, ZoeModItems.MARKSMAN_OPTICS, ZoeModItems.ARTIFICIAL_CORTEX,
				ZoeModItems.PAIN_EDITOR, ZoeModItems.POWERED_GRIP, ZoeModItems.THERMOSTATIC_INJECTION, ZoeModItems.NANOMEDS, ZoeModItems.ARBITRARY_STOMACH, ZoeModItems.DISCHARGE_MODULE,
				ZoeModItems.AMPHEBIC_THRUSTERS, ZoeModItems.ESCAPE_SYSTEM, ZoeModItems.AUTOMOTORS, ZoeModItems.MECHANICAL_SKULL)) {
			ImplantRegistryProcedure.execute(new ItemStack(implant.get()), new JsonArray(), 1);
		}
	}
}
