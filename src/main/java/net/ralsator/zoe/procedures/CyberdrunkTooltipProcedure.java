/*
 * Adds one line to the CYBERDRUNK item's tooltip that names its element, chosen by
 * zCyberdrunkState on the stack's tag. The client-only event handler passes the stack and the
 * tooltip list to execute. Execute appends a gray translated label followed by a colour-coded
 * translated element name.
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
public class CyberdrunkTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		// A null tooltip list ends early, but the stack itself is not checked.
		if (tooltip == null)
			return;
		String ct = "";
		ItemStack preTT = ItemStack.f_41583_;
		preTT = itemstack.m_41777_();
		// Other items leave the tooltip untouched.
		if (preTT.m_41720_() == ZoeModItems.CYBERDRUNK.get()) {
			if (preTT.m_41784_().m_128459_("zCyberdrunkState") == 1) {
				ct = "\u00A7b" + Component.m_237115_("item.zoe.cyberdrunk.element1").getString() + "";
			} else if (preTT.m_41784_().m_128459_("zCyberdrunkState") == 2) {
				ct = "\u00A7d" + Component.m_237115_("item.zoe.cyberdrunk.element2").getString() + "";
			} else if (preTT.m_41784_().m_128459_("zCyberdrunkState") == 3) {
				ct = "\u00A7c" + Component.m_237115_("item.zoe.cyberdrunk.element3").getString() + "";
			} else if (preTT.m_41784_().m_128459_("zCyberdrunkState") == 4) {
				ct = "\u00A76" + Component.m_237115_("item.zoe.cyberdrunk.element4").getString() + "";
			} else if (preTT.m_41784_().m_128459_("zCyberdrunkState") == 5) {
				ct = "\u00A7a" + Component.m_237115_("item.zoe.cyberdrunk.element5").getString() + "";
			} else {
				// Any state other than 1 to 5, including 0 or a missing key, falls through to
				// element6 in dark gray.
				ct = "\u00A78" + Component.m_237115_("item.zoe.cyberdrunk.element6").getString() + "";
			}
			// The line reads as label, colon, then element name, with the element's own colour
			// code starting inside ct after the gray prefix.
			tooltip.add(Component.m_237113_("\u00A77" + Component.m_237115_("item.zoe.cyberdrunk.element").getString() + ": " + ct));
		}
	}
}
