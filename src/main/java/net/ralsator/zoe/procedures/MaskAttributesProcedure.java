/*
 * Adds a name-tag-distance modifier to items in the zoe:mask item tag when the game asks for their
 * attribute modifiers in the head slot. The subscribed handler forwards each
 * ItemAttributeModifierEvent together with its stack. The public execute without an event can only
 * run the tag check, because the modifier is added through the event.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MaskAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		ItemStack copyItem = ItemStack.f_41583_;
		// The tag check runs on this copy, not on the event's own stack. With MULTIPLY_BASE and
		// -1, the modifier adds base × -1 to the total, so a base of B contributes -B and, with no
		// other modifiers, the distance becomes 0. The fixed UUID gives the modifier the same
		// identity each time it is added.
		copyItem = itemstack.m_41777_();
		// masks worn on the head hide the wearer's name tag
		if (copyItem.m_204117_(ItemTags.create(new ResourceLocation("zoe:mask"))) && event instanceof ItemAttributeModifierEvent _event && _event.getSlotType() == EquipmentSlot.HEAD)
			_event.addModifier(ForgeMod.NAMETAG_DISTANCE.get(), new AttributeModifier(UUID.fromString("a6fbe807-d179-4e55-a7a8-cff2d06861fb"), "mask", -1, AttributeModifier.Operation.MULTIPLY_BASE));
	}
}
