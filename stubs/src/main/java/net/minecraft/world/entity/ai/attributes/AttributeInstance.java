// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraftforge.registries.ForgeRegistries;

public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<AttributeModifier> permanentModifiers = new HashSet<>();
	private double baseValue;

	/**
	 * Unlike the game's instance, there is no change callback to the attribute map and no cached
	 * value: m_22135_ recomputes on every call, and nothing is marked for sending to clients.
	 */
	public AttributeInstance(Attribute attribute) {
		this.attribute = attribute;
		this.baseValue = attribute.m_22082_();
	}

	public Attribute m_22099_() {
		return attribute;
	}

	public double m_22115_() {
		return baseValue;
	}

	public void m_22100_(double value) {
		baseValue = value;
	}

	public AttributeModifier m_22111_(UUID id) {
		return modifiers.get(id);
	}

	public boolean m_22109_(AttributeModifier modifier) {
		return modifiers.get(modifier.m_22209_()) != null;
	}

	public void m_22118_(AttributeModifier modifier) {
		if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	public void m_22125_(AttributeModifier modifier) {
		m_22118_(modifier);
		permanentModifiers.add(modifier);
	}

	public void m_22130_(AttributeModifier modifier) {
		modifiers.remove(modifier.m_22209_());
		permanentModifiers.remove(modifier);
	}

	public void m_22120_(UUID id) {
		AttributeModifier modifier = modifiers.get(id);
		if (modifier != null)
			m_22130_(modifier);
	}

	/** replaceFrom: the other instance's base value and modifiers, as the client takes a synced attribute. */
	public void m_22102_(AttributeInstance other) {
		baseValue = other.baseValue;
		modifiers.clear();
		modifiers.putAll(other.modifiers);
		permanentModifiers.clear();
		permanentModifiers.addAll(other.permanentModifiers);
	}

	/** save: the base value and the permanent modifiers. */
	public CompoundTag m_22136_() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Name", ForgeRegistries.ATTRIBUTES.getKey(attribute).toString());
		tag.m_128347_("Base", baseValue);
		ListTag list = new ListTag();
		for (AttributeModifier modifier : permanentModifiers)
			list.add(modifier.m_22219_());
		tag.m_128365_("Modifiers", list);
		return tag;
	}

	/** load */
	public void m_22113_(CompoundTag tag) {
		baseValue = tag.m_128459_("Base");
		for (Tag modifier : tag.m_128437_("Modifiers", 10)) {
			AttributeModifier loaded = AttributeModifier.m_22212_((CompoundTag) modifier);
			modifiers.put(loaded.m_22209_(), loaded);
			permanentModifiers.add(loaded);
		}
	}

	public double m_22135_() {
		double base = baseValue;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
				base += m.m_22218_();
		double value = base;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE)
				value += base * m.m_22218_();
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				value *= 1.0 + m.m_22218_();
		return attribute.m_6740_(value);
	}

}
