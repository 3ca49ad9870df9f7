// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class AttributeInstance {
	private final Attribute attribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<AttributeModifier> permanentModifiers = new HashSet<>();
	private double baseValue;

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
