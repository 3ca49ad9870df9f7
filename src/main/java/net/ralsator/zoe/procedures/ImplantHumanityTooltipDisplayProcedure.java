/*
 * Builds the humanity readout text for an entity. It totals the "zHumanity" values of slots 0 to
 * 17 in a player's open menu. It then shows the "zoe:humanity" attribute value minus that total, a
 * slash, and the attribute value, all behind a colour formatting code. A null entity gives an
 * empty string, and a non-player reads the default stack in every slot.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ImplantHumanityTooltipDisplayProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		ItemStack Inv = ItemStack.f_41583_;
		ItemStack Implant = ItemStack.f_41583_;
		double ImplantTotal = 0;
		double InvIterator = 0;
		double ImplantIndex = 0;
		String TextColor = "";
		// The slot map must contain keys 0 to 17, because each slot returned is dereferenced
		// without a check.
		for (int index0 = 0; index0 < 18; index0++) {
			Implant = (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get((int) ImplantIndex)).m_7993_() : ItemStack.f_41583_);
			ImplantTotal = ImplantTotal + Implant.m_41784_().m_128459_("zHumanity");
			ImplantIndex = ImplantIndex + 1;
		}
		// The text is red (§c) only when implants strictly exceed the attribute value. Otherwise
		// it is aqua (§b), which includes the case where the total equals the value. The entity
		// must be a LivingEntity with the attribute.
		if (ImplantTotal > ((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_()) {
			TextColor = "\u00A7c";
		} else {
			TextColor = "\u00A7b";
		}
		// The format "##.##" keeps at most two decimals and drops trailing zeros. For example,
		// attribute 100 with implants 37.5 gives "§b62.5/100", and implants 112.25 give
		// "§c-12.25/100".
		return TextColor + new DecimalFormat("##.##").format((((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_() - ImplantTotal)) + "/" + new DecimalFormat("##.##").format((((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_()));
	}
}
