/*
 * Adds robotech hints to an item tooltip, but only when the stack's item matches `robo`. While
 * shift is held, it appends a labelled and coloured description for each of the passive, use and
 * sneak actions that has a translation. Otherwise it puts a grey italic "advanced" hint at index
 * 1, just below the first line.
 */
package net.ralsator.zoe.procedures;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class RobotechActionLoreProcedure {
	public static void execute(ItemStack itemstack, ItemStack robo, String color, List<Component> tooltip) {
		if (color == null || tooltip == null)
			return;
		String armaName = "";
		String setAction = "";
		String setColor = "";
		if (itemstack.m_41777_().m_41720_() == robo.m_41720_()) {
			if (Screen.m_96638_()) {
				// Turns the color argument into a section-sign formatting code that is prefixed to
				// each description.
				setColor = "§" + color;
				// Drops the first four characters of the registry id, so zoe:foo becomes
				// item.zoe.foo.
				armaName = "item.zoe." + ForgeRegistries.ITEMS.getKey(robo.m_41720_()).toString().substring(4);
				setAction = "passive";
				// A missing translation resolves to its own key, so equality means the item has no
				// text for this action and the section is skipped.
				if (!(armaName + "." + setAction).equals(Component.m_237115_(armaName + "." + setAction).getString())) {
					tooltip.add(Component.m_237113_(" "));
					tooltip.add(Component.m_237113_(RobotechTooltipReturnProcedure.execute(setAction)));
					tooltip.add(Component.m_237113_(setColor + Component.m_237115_(armaName + "." + setAction).getString()));
				}
				setAction = "use";
				if (!(armaName + "." + setAction).equals(Component.m_237115_(armaName + "." + setAction).getString())) {
					tooltip.add(Component.m_237113_(" "));
					tooltip.add(Component.m_237113_(RobotechTooltipReturnProcedure.execute(setAction)));
					tooltip.add(Component.m_237113_(setColor + Component.m_237115_(armaName + "." + setAction).getString()));
				}
				setAction = "sneak";
				if (!(armaName + "." + setAction).equals(Component.m_237115_(armaName + "." + setAction).getString())) {
					tooltip.add(Component.m_237113_(" "));
					tooltip.add(Component.m_237113_(RobotechTooltipReturnProcedure.execute(setAction)));
					tooltip.add(Component.m_237113_(setColor + Component.m_237115_(armaName + "." + setAction).getString()));
				}
			} else {
				// Checks the second line first so that repeated calls on the same tooltip do not
				// insert the hint twice.
				if (tooltip.size() > 1) {
					if (!tooltip.get(1).getString().equals("§7§o" + Component.m_237115_("tooltip.zoe.robotech.advanced").getString()))
						tooltip.add(1, Component.m_237113_("§7§o" + Component.m_237115_("tooltip.zoe.robotech.advanced").getString()));
				} else {
					tooltip.add(1, Component.m_237113_("§7§o" + Component.m_237115_("tooltip.zoe.robotech.advanced").getString()));
				}
			}
		}
	}
}
