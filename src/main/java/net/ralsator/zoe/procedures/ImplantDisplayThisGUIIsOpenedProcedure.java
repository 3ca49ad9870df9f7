/*
 * Clears the implant attribute modifiers with apply false, so that a later apply uses fresh
 * amounts.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;

public class ImplantDisplayThisGUIIsOpenedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ImplantAttributeSystemProcedure.execute(entity, false);
	}
}
