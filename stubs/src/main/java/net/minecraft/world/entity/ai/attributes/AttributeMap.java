// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
	private final AttributeSupplier supplier;

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	/** The entity's instance of this attribute, or null when its type does not have it. */
	public AttributeInstance m_22146_(Attribute attribute) {
		AttributeInstance instance = attributes.get(attribute);
		Double base = supplier.baseValues.get(attribute);
		if (instance == null && base != null) {
			instance = new AttributeInstance(attribute);
			instance.m_22100_(base);
			attributes.put(attribute, instance);
		}
		return instance;
	}

	public double m_22181_(Attribute attribute) {
		AttributeInstance instance = m_22146_(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
		return instance.m_22135_();
	}

}
