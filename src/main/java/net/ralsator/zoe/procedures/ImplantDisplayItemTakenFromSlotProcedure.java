/*
 * Handles an implant being taken out of a slot of the implant display menu. The slot and the
 * stored implant at that index are emptied. Then the zHumanity of the removed implant and of the
 * 18 stored implants is summed, the result is subtracted from the entity's humanity, and the
 * stack's previous zPlayerHumanity is added. That value is written onto the stack before one copy
 * is given to the player. When all 18 stored indexes are empty, the hasImplant flag is cleared and
 * synced.
 */
package net.ralsator.zoe.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.network.ZoeModVariables;

public class ImplantDisplayItemTakenFromSlotProcedure {
	public static void execute(Entity entity, double slot) {
		if (entity == null)
			return;
		ItemStack invItem = ItemStack.f_41583_;
		ItemStack implantItem = ItemStack.f_41583_;
		double acc = 0;
		double invIterator = 0;
		double implantIndex = 0;
		double emptyCounter = 0;
		// The stack is read before the slot is cleared; if the open menu is not a Supplier of a
		// slot map, invItem is the empty stack.
		invItem = entity instanceof Player _plr00 && _plr00.f_36096_ instanceof Supplier _current && _current.get() instanceof Map<?, ?> _slots ? ((Slot) _slots.get((int) slot)).m_7993_() : ItemStack.f_41583_;
		if (entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map<?, ?> _slots) {
			((Slot) _slots.get((int) slot)).m_5852_(ItemStack.f_41583_);
			_plr.f_36096_.m_38946_();
		}
		// The stored entry is cleared first, so the loop below no longer counts the removed
		// implant.
		SetImplantVariableProcedure.execute(entity, ItemStack.f_41583_, slot);
		// Starting from the removed implant's zHumanity, the loop adds each stored implant's; for
		// example, removed 5 plus stored 3 and 2 gives 10.
		acc = acc + invItem.m_41784_().m_128459_("zHumanity");
		for (int index0 = 0; index0 < 18; index0++) {
			implantItem = GetImplantFromArrayProcedure.execute(entity, implantIndex);
			acc = acc + implantItem.m_41784_().m_128459_("zHumanity");
			implantIndex = implantIndex + 1;
			if (implantItem.m_41720_() == (ItemStack.f_41583_).m_41720_()) {
				emptyCounter = emptyCounter + 1;
			}
		}
		// The flag is only set to false when every one of the 18 indexes is empty; otherwise it is
		// left as it was.
		if (emptyCounter == 18) {
			boolean hasImplant = false;
			entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.hasImplant = hasImplant;
				capability.syncPlayerVariables(entity);
			});
		}
		// For example, a humanity reading of 80, a sum of 10 and a previous zPlayerHumanity of 0
		// store 70 on the stack.
		acc = ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_() - acc + invItem.m_41784_().m_128459_("zPlayerHumanity");
		{
			final String _tagName = "zPlayerHumanity";
			final double _tagValue = acc;
			CompoundTag _tag = invItem.m_41784_();
			_tag.m_128347_(_tagName, _tagValue);
		}
		// Only one item is given back, because the copy is set to count 1; Forge's
		// giveItemToPlayer places it for the player.
		if (entity instanceof Player givePlayer) {
			ItemStack _setstack = invItem.m_41777_();
			_setstack.m_41764_(1);
			ItemHandlerHelper.giveItemToPlayer(givePlayer, _setstack);
		}
	}
}
