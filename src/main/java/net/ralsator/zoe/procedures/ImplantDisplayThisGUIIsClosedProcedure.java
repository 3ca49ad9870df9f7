/*
 * Adds the entity's summed implant attribute modifiers by calling the attribute procedure with
 * apply true.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;

public class ImplantDisplayThisGUIIsClosedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ImplantAttributeSystemProcedure.execute(entity, true);
	}
}
