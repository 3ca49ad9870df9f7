package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

/**
 * Called by ImplantOnTickProcedure every 5 ticks for each implant position. Acts only on a
 * REINFORCED_TIBIA stack; the implant's stats come
 * from its JSON attributes (ImplantAttributeSystemProcedure), and no further tick effect of it is known.
 */
public class ReinforcedTibiaOnTickProcedure {
	public static void execute(Entity entity, ItemStack implant) {
		if (entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		chosenImplant = implant;
		if (chosenImplant.m_41720_() == ZoeModItems.REINFORCED_TIBIA.get()) {
			// nothing further: no tick effect of this implant is known
		}
	}
}
