// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/** Posted by ItemStack.getAttributeModifiers(slot); the game applies getModifiers() as listeners leave them. */
public class ItemAttributeModifierEvent extends Event {
	private final ItemStack stack;
	private final EquipmentSlot slotType;
	private final Map<Attribute, List<AttributeModifier>> modifiers = new LinkedHashMap<>();

	public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slotType, Map<Attribute, List<AttributeModifier>> original) {
		this.stack = stack;
		this.slotType = slotType;
		original.forEach((attribute, list) -> modifiers.put(attribute, new ArrayList<>(list)));
	}

	/**
	 * Hands out the live map of lists; Forge's getModifiers returns a read-only Multimap.
	 */
	public Map<Attribute, List<AttributeModifier>> getModifiers() {
		return modifiers;
	}

	public boolean addModifier(Attribute attribute, AttributeModifier modifier) {
		return modifiers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(modifier);
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public EquipmentSlot getSlotType() {
		return slotType;
	}
}
