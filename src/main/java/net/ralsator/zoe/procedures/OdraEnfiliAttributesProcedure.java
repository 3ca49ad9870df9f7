/*
 * Gives the Odra Enfili item 10 points of the PLATING attribute as a flat ADDITION modifier
 * whenever the Forge ItemAttributeModifierEvent asks for its main-hand or offhand modifiers. Other
 * slots and other items get nothing.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class OdraEnfiliAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	/**
	 * Called without an event, this overload changes nothing, because both branches require an
	 * ItemAttributeModifierEvent.
	 */
	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		if (itemstack.m_41777_().m_41720_() == ZoeModItems.ODRA_ENFILI.get()) {
			if ((event instanceof ItemAttributeModifierEvent _iamevent && _iamevent.getSlotType() == EquipmentSlot.MAINHAND)) {
				// Each hand uses its own fixed UUID, so a copy held in each hand adds a separate
				// modifier and both can apply together.
				_iamevent.addModifier(ZoeModAttributes.PLATING.get(), new AttributeModifier(UUID.fromString("916c2ed7-c212-4269-b6e8-34f60f0008b8"), "odra_enfili", 10,
						AttributeModifier.Operation.ADDITION));
			}
			if ((event instanceof ItemAttributeModifierEvent _iamevent && _iamevent.getSlotType() == EquipmentSlot.OFFHAND)) {
				_iamevent.addModifier(ZoeModAttributes.PLATING.get(), new AttributeModifier(UUID.fromString("728a41db-45e0-40d6-8d75-d6af56586b66"), "odra_enfili", 10,
						AttributeModifier.Operation.ADDITION));
			}
		}
	}
}
