/*
 * Lists implant slots 10 and 11, in that order, as read by GetImplantFromArrayProcedure.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GetSkinImplantsProcedure {
	public static ArrayList execute(Entity entity) {
		if (entity == null)
			return new ArrayList();
		ArrayList SkinImplants = new ArrayList();
		// An unset slot still contributes ItemStack.f_41583_ rather than being skipped.
		SkinImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 10)));
		SkinImplants.add((ItemStack) (GetImplantFromArrayProcedure.execute(entity, 11)));
		return SkinImplants;
	}
}
