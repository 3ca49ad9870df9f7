/*
 * Returns the translated `tooltip.zoe.robotech.<action>` label wrapped in parentheses, or an empty
 * string when action is null.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.network.chat.Component;

public class RobotechTooltipReturnProcedure {
	public static String execute(String action) {
		if (action == null)
			return "";
		return "(" + Component.m_237115_("tooltip.zoe.robotech." + action).getString() + ")";
	}
}
