/*
 * Appends laser drill range, power and info lines to item tooltips on the client, reading the same
 * zDrillPower and zDrillRange flags that LaserDrillEntitySwingsItemProcedure toggles.
 */
package net.ralsator.zoe.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class LaserDrillTooltipProcedure {
	/**
	 * Receives every item tooltip; the private execute keeps only the laser drill.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		// A null tooltip list ends the call early.
		if (tooltip == null)
			return;
		ItemStack copyItem = ItemStack.f_41583_;
		String powerString = "";
		String rangeString = "";
		// The flags are read from copyItem, the stack returned by m_41777_(), rather than from
		// itemstack directly.
		copyItem = itemstack.m_41777_();
		if (ZoeModItems.LASER_DRILL.get() == copyItem.m_41720_()) {
			if (copyItem.m_41784_().m_128471_("zDrillPower") == true) {
				powerString = Component.m_237115_("item.zoe.laser_drill.high").getString();
			} else {
				powerString = Component.m_237115_("item.zoe.laser_drill.low").getString();
			}
			if (copyItem.m_41784_().m_128471_("zDrillRange") == true) {
				rangeString = Component.m_237115_("item.zoe.laser_drill.high").getString();
			} else {
				rangeString = Component.m_237115_("item.zoe.laser_drill.low").getString();
			}
			// Lines are added in the order range, power, info; §7 greys the label, §r resets
			// before the value, and §o italicises the info text.
			tooltip.add(Component.m_237113_("§7" + Component.m_237115_("item.zoe.laser_drill.range").getString() + ": §r" + rangeString));
			tooltip.add(Component.m_237113_("§7" + Component.m_237115_("item.zoe.laser_drill.power").getString() + ": §r" + powerString));
			tooltip.add(Component.m_237113_("§7§o" + Component.m_237115_("item.zoe.laser_drill.info").getString()));
		}
	}
}
