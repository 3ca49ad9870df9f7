/*
 * Gathers implant slots 0, 1 and 2, the first three of the array, into a list in index order via
 * GetImplantFromArrayProcedure.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GetCerebrumImplantsProcedure {
	public static ArrayList execute(Entity entity) {
		// With a null entity the list is empty instead of holding three entries.
		if (entity == null)
			return new ArrayList();
		ArrayList CerebrumImplants = new ArrayList();
		CerebrumImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 0)));
		CerebrumImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 1)));
		CerebrumImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 2)));
		return CerebrumImplants;
	}
}
