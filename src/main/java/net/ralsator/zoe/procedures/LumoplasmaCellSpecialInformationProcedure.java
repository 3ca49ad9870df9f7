/*
 * Returns the lumoplasma cell lore text, translated and prefixed with the gray colour code.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.network.chat.Component;

public class LumoplasmaCellSpecialInformationProcedure {
	public static String execute() {
		return "§7" + Component.m_237115_("item.zoe.lumoplasma_cell.lore").getString();
	}
}
