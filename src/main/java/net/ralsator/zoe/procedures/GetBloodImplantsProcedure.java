/*
 * Builds a list of implant slots 12 and 13, in that order, each fetched with
 * GetImplantFromArrayProcedure.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GetBloodImplantsProcedure {
	public static ArrayList execute(Entity entity) {
		if (entity == null)
			return new ArrayList();
		ArrayList BloodImplants = new ArrayList();
		// Empty slots still add ItemStack.f_41583_, which keeps two entries.
		BloodImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 12)));
		BloodImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 13)));
		return BloodImplants;
	}
}
