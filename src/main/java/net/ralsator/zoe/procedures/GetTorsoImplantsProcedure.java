/*
 * Gathers implant slots 7, 8 and 9 into a three-element list, in index order, via
 * GetImplantFromArrayProcedure.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GetTorsoImplantsProcedure {
	public static ArrayList execute(Entity entity) {
		// A null entity returns an empty list rather than three empty stacks.
		if (entity == null)
			return new ArrayList();
		ArrayList TorsoImplants = new ArrayList();
		TorsoImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 7)));
		TorsoImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 8)));
		TorsoImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 9)));
		return TorsoImplants;
	}
}
