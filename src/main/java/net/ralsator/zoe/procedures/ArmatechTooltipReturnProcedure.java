/*
 * Returns the text for tooltip.zoe.armatech.<actionType> wrapped in parentheses, or an empty
 * string for null.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.network.chat.Component;

public class ArmatechTooltipReturnProcedure {
	public static String execute(String actionType) {
		if (actionType == null)
			return "";
		return "(" + Component.m_237115_("tooltip.zoe.armatech." + actionType).getString() + ")";
	}
}
