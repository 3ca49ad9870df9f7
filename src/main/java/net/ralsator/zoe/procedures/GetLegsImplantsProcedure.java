/*
 * Returns the entity's leg slots, indices 16 then 17, as a two-element list built from
 * GetImplantFromArrayProcedure.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GetLegsImplantsProcedure {
	public static ArrayList execute(Entity entity) {
		// A null entity short-circuits to an empty list.
		if (entity == null)
			return new ArrayList();
		ArrayList LegImplants = new ArrayList();
		LegImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 16)));
		LegImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 17)));
		return LegImplants;
	}
}
