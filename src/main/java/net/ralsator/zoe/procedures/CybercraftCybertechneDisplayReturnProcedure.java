/*
 * Produces a text label of an entity's cybertechne value, or an empty string for a null entity.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.network.ZoeModVariables;

public class CybercraftCybertechneDisplayReturnProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Without the capability, a new PlayerVariables supplies the default value; "##.##" keeps
		// up to two decimals, so 3.14159 shows as 3.14 and 5.0 as 5.
		return "Cybertechne: " + new DecimalFormat("##.##").format((entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).cybertechne);
	}
}
