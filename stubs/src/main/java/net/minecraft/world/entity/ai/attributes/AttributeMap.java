// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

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

	/** getSyncableAttributes: the instances the game sends to the client. */
	public Collection<AttributeInstance> m_22170_() {
		return attributes.values().stream().filter(instance -> instance.m_22099_().m_22086_()).toList();
	}

	/** save */
	public ListTag m_22180_() {
		ListTag list = new ListTag();
		for (AttributeInstance instance : attributes.values())
			list.add(instance.m_22136_());
		return list;
	}

	/** load: each saved attribute that this entity has. */
	public void m_22168_(ListTag list) {
		for (Tag saved : list) {
			Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(((CompoundTag) saved).m_128461_("Name")));
			AttributeInstance instance = attribute == null ? null : m_22146_(attribute);
			if (instance != null)
				instance.m_22113_((CompoundTag) saved);
		}
	}

	public double m_22181_(Attribute attribute) {
		AttributeInstance instance = m_22146_(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
		return instance.m_22135_();
	}

}
