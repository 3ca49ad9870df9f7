/*
 * Returns the hasImplant flag from the target's player-variables capability, falling back to a
 * fresh default PlayerVariables when the capability is absent. Null gives false.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.network.ZoeModVariables;

public class HasImplantProcedure {
	public static boolean execute(Entity target) {
		if (target == null)
			return false;
		double implantIndex = 0;
		return ((ZoeModVariables.PlayerVariables) target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables())).hasImplant;
	}
}
