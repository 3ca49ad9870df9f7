/*
 * At common setup, looks up the "zoe:enhancer" item tag and passes a fresh stack of each tagged
 * item to the enhancer registry procedure, one call per item.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EnhancerRegisterProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		// Tag contents come from the item registry's tag manager, so only items bound to this tag
		// at setup are registered.
		ITag<Item> _it = ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("zoe:enhancer")));
		// With no tag found, nothing is registered and no error is raised.
		if (_it != null) {
			_it.stream().forEach(implant -> {
				EnhancerRegistryProcedure.execute(new ItemStack(implant));
			});
		}
	}
}
