/*
 * Builds a two-element list of the entity's arm slots, indices 14 then 15, read through
 * GetImplantFromArrayProcedure.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GetArmsImplantsProcedure {
	public static ArrayList execute(Entity entity) {
		// A null entity gives an empty list, not two empty stacks.
		if (entity == null)
			return new ArrayList();
		ArrayList ArmImplants = new ArrayList();
		ArmImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 14)));
		ArmImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 15)));
		return ArmImplants;
	}
}
