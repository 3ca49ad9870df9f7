/*
 * Appends armatech action lines to an item tooltip when itemstack holds the same item as arma. If
 * Screen.m_96638_() is true, each of the modes attack, crit and click that has its own text adds a
 * blank line, a bracketed header and a colored description. Otherwise a single grey italic hint is
 * added.
 */
package net.ralsator.zoe.procedures;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ArmatechActionLoreProcedure {
	public static void execute(ItemStack arma, ItemStack itemstack, String color, List<Component> tooltip) {
		if ((color == null || tooltip == null))
			return;
		String itemId = "";
		String modeId = "";
		String colorPrefix = "";
		if ((itemstack.m_41777_()).m_41720_() == arma.m_41720_()) {
			if (Screen.m_96638_()) {
				colorPrefix = "§" + color;
				// Drops the first four characters of the registry key string, so a key of
				// zoe:blade yields item.zoe.blade.
				itemId = "item.zoe." + ForgeRegistries.ITEMS.getKey(arma.m_41720_()).toString().substring(4);
				modeId = "attack";
				// A mode is shown only when the text from m_237115_ differs from the raw key
				// string. The same test repeats for crit and click.
				if (!(itemId + "." + modeId).equals(Component.m_237115_(itemId + "." + modeId).getString())) {
					tooltip.add(Component.m_237113_(" "));
					tooltip.add(Component.m_237113_(ArmatechTooltipReturnProcedure.execute(modeId)));
					tooltip.add(Component.m_237113_((colorPrefix + Component.m_237115_(itemId + "." + modeId).getString())));
				}
				modeId = "crit";
				if (!(itemId + "." + modeId).equals(Component.m_237115_(itemId + "." + modeId).getString())) {
					tooltip.add(Component.m_237113_(" "));
					tooltip.add(Component.m_237113_(ArmatechTooltipReturnProcedure.execute(modeId)));
					tooltip.add(Component.m_237113_((colorPrefix + Component.m_237115_(itemId + "." + modeId).getString())));
				}
				modeId = "click";
				if (!(itemId + "." + modeId).equals(Component.m_237115_(itemId + "." + modeId).getString())) {
					tooltip.add(Component.m_237113_(" "));
					tooltip.add(Component.m_237113_(ArmatechTooltipReturnProcedure.execute(modeId)));
					tooltip.add(Component.m_237113_((colorPrefix + Component.m_237115_(itemId + "." + modeId).getString())));
				}
			} else {
				tooltip.add(Component.m_237113_("§7§o" + Component.m_237115_("tooltip.zoe.armatech.advanced").getString()));
			}
		}
	}
}
