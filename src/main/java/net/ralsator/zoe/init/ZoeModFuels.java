/*
 * Makes the ENERGY_CELL item burn in furnaces for 1600 ticks and leaves every other item's burn
 * time as the event already set it; it listens on the default game bus, not the mod bus.
 */
package net.ralsator.zoe.init;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ZoeModFuels {
	@SubscribeEvent
	public static void furnaceFuelBurnTimeEvent(FurnaceFuelBurnTimeEvent event) {
		ItemStack itemstack = event.getItemStack();
		if (itemstack.m_41720_() == ZoeModItems.ENERGY_CELL.get())
			event.setBurnTime(1600);
	}
}
