/*
 * Decides whether an entity keeps at least half of its humanity. The "zHumanity" values in slots 0
 * to 17 of a player's open menu are totalled and subtracted from the "zoe:humanity" attribute
 * value. The remainder is then compared with five tenths of that value. A null entity gives false,
 * and non-players read the default stack in every slot.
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

public class ImplantHumanityDisplay6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		ItemStack Inv = ItemStack.f_41583_;
		ItemStack Implant = ItemStack.f_41583_;
		double ImplantTotal = 0;
		double InvIterator = 0;
		double ImplantIndex = 0;
		// The slot map must hold keys 0 to 17, because the slot returned for each key is
		// dereferenced at once.
		for (int index0 = 0; index0 < 18; index0++) {
			Implant = (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get((int) ImplantIndex)).m_7993_() : ItemStack.f_41583_);
			ImplantTotal = ImplantTotal + Implant.m_41784_().m_128459_("zHumanity");
			ImplantIndex = ImplantIndex + 1;
		}
		// Example: attribute 80 gives a threshold of 8*5 = 40; implants 40 leave exactly 40, so
		// true, and implants 41 leave 39, so false. A LivingEntity with the attribute is required.
		return ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_() - ImplantTotal >= (((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_() / 10) * 5;
	}
}
