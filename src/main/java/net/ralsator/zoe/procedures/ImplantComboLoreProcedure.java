/*
 * Adds combo lore to a tooltip when the hovered stack's item matches one of a combo's two or three
 * implants. While Screen.m_96637_ is true, it appends the combo name, its description and the
 * names of the member implants. Otherwise, while Screen.m_96639_ is false, it inserts one hint
 * line at index 1.
 */
package net.ralsator.zoe.procedures;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ImplantComboLoreProcedure {
	public static void execute(ItemStack implant1, ItemStack implant2, ItemStack implant3, ItemStack itemstack, String combo, String dColor, String tColor, List<Component> tooltip) {
		// Only the strings and the list are null-checked; the implant stacks and itemstack are
		// used directly.
		if (combo == null || dColor == null || tColor == null || tooltip == null)
			return;
		ItemStack itemCopy = ItemStack.f_41583_;
		String comboName = "";
		String titleColor = "";
		String descColor = "";
		itemCopy = itemstack.m_41777_();
		// Matching is by item only, so count and NBT of the stacks don't matter.
		if (itemCopy.m_41720_() == (implant1).m_41720_() || itemCopy.m_41720_() == (implant2).m_41720_() || itemCopy.m_41720_() == (implant3).m_41720_()) {
			if (Screen.m_96637_()) {
				// Each color string is prefixed with the section sign, so tColor and dColor should
				// each be one formatting-code character.
				titleColor = "\u00A7" + tColor;
				descColor = "\u00A7" + dColor;
				comboName = "implant.zoe.combo." + combo;
				tooltip.add(Component.m_237113_(" "));
				// The translation key implant.zoe.combo.<combo> gives the bracketed title, and the
				// same key plus .lore gives the description.
				tooltip.add(Component.m_237113_((titleColor + "[" + Component.m_237115_(comboName).getString() + "]")));
				tooltip.add(Component.m_237113_(descColor + Component.m_237115_(comboName + ".lore").getString()));
				// Square brackets are stripped from each hover name so the member lines show plain
				// names.
				tooltip.add(Component.m_237113_("\u00A77> " + (implant1.m_41611_().getString().replace("[", "")).replace("]", "")));
				tooltip.add(Component.m_237113_("\u00A77> " + (implant2.m_41611_().getString().replace("[", "")).replace("]", "")));
				// A two-implant combo passes an empty stack as implant3, and that line is then
				// skipped.
				if (implant3.m_41720_() != (ItemStack.f_41583_).m_41720_())
					tooltip.add(Component.m_237113_("\u00A77> " + (implant3.m_41611_().getString().replace("[", "")).replace("]", "")));
			} else if (!Screen.m_96639_()) {
				if (tooltip.size() > 1) {
					if (tooltip.get(1).getString().equals("\u00A77\u00A7o" + Component.m_237115_("tooltip.zoe.combo.advanced").getString()) == false) {
						tooltip.add(1, Component.m_237113_("\u00A77\u00A7o" + Component.m_237115_("tooltip.zoe.combo.advanced").getString()));
					}
				} else {
					// Inserting at index 1 requires the tooltip to already hold at least one line.
					tooltip.add(1, Component.m_237113_("\u00A77\u00A7o" + Component.m_237115_("tooltip.zoe.combo.advanced").getString()));
				}
			}
		}
	}
}
