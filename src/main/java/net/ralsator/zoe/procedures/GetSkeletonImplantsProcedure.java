/*
 * Collects implant slots 5 and 6 into a list, in index order, through
 * GetImplantFromArrayProcedure.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GetSkeletonImplantsProcedure {
	public static ArrayList execute(Entity entity) {
		// For a null entity the list is empty, so callers cannot assume two entries.
		if (entity == null)
			return new ArrayList();
		ArrayList SkeletonImplants = new ArrayList();
		SkeletonImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 5)));
		SkeletonImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 6)));
		return SkeletonImplants;
	}
}
