/*
 * Lists implant slots 3 and 4 in order, each read through GetImplantFromArrayProcedure.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GetOcularImplantsProcedure {
	public static ArrayList execute(Entity entity) {
		if (entity == null)
			return new ArrayList();
		ArrayList OcularImplants = new ArrayList();
		// Position 0 of the result holds slot 3, and position 1 holds slot 4.
		OcularImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 3)));
		OcularImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 4)));
		return OcularImplants;
	}
}
