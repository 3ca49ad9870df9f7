/*
 * Decides whether the implants placed in a player's open menu fit within that player's humanity.
 * It adds up the zHumanity tag value of the first 18 menu slots and returns true when the total is
 * at most the value of the zoe:humanity attribute, or false for a null entity.
 */
package net.ralsator.zoe.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ImplantSaveDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ItemStack accessedSlot = ItemStack.f_41583_;
		ItemStack accessedStack = ItemStack.f_41583_;
		double sum = 0;
		double invIterator = 0;
		double implantIterator = 0;
		for (int index0 = 0; index0 < 18; index0++) {
			// If the entity is not a Player, or its f_36096_ does not supply a slot Map, that slot
			// contributes ItemStack.f_41583_ instead.
			accessedStack = (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots ? ((Slot) _slots.get((int) implantIterator)).m_7993_() : ItemStack.f_41583_);
			sum = sum + accessedStack.m_41784_().m_128459_("zHumanity");
			implantIterator = implantIterator + 1;
		}
		return sum <= ((LivingEntity) entity)
				.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_();
	}
}
