/*
 * Checks whether the target has an item of the same type as implant in any of the first 17 implant
 * slots read from ImplantVariableArrayProcedure.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class HasImplantEquippedProcedure {
	public static boolean execute(Entity target, ItemStack implant) {
		if (target == null)
			return false;
		double implantIndex = 0;
		// The fixed bound of 17 requires the array to hold at least 17 entries.
		for (int index0 = 0; index0 < 17; index0++) {
			// Only item types are compared. Passing an empty stack returns true for any empty
			// slot.
			if (((ImplantVariableArrayProcedure.execute(target)).get((int) implantIndex) instanceof ItemStack list2 ? list2 : ItemStack.f_41583_).m_41720_() == implant.m_41720_()) {
				return true;
			}
			implantIndex = implantIndex + 1;
		}
		return false;
	}
}
