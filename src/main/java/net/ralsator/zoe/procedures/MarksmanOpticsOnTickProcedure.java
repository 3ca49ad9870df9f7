package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

/**
 * Called by ImplantOnTickProcedure every 5 ticks for each implant position. Acts only on a
 * MARKSMAN_OPTICS stack. This implant has no Register procedure, so no JSON config and no
 * attributes, and no tick effect of it is known.
 */
public class MarksmanOpticsOnTickProcedure {
	public static void execute(Entity entity, ItemStack implant) {
		if (entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		chosenImplant = implant;
		if (chosenImplant.m_41720_() == ZoeModItems.MARKSMAN_OPTICS.get()) {
			// nothing further: no tick effect of this implant is known
		}
	}
}
