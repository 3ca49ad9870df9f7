/*
 * Reads one slot of the entity's ImplantVariableArrayProcedure list, giving ItemStack.f_41583_ for
 * a null entity or a non-ItemStack element.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GetImplantFromArrayProcedure {
	public static ItemStack execute(Entity entity, double index) {
		if (entity == null)
			return ItemStack.f_41583_;
		// The cast truncates the index, so 14.9 reads slot 14.
		return (ImplantVariableArrayProcedure.execute(entity).get((int) index) instanceof ItemStack _value ? _value : ItemStack.f_41583_);
	}
}
