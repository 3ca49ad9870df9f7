// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class AttributeModifier {
	private final UUID id;
	private final String name;
	private final double amount;
	private final Operation operation;

	public AttributeModifier(String name, double amount, Operation operation) {
		this(UUID.randomUUID(), name, amount, operation);
	}

	public AttributeModifier(UUID id, String name, double amount, Operation operation) {
		this.id = id;
		this.name = name;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID m_22209_() {
		return id;
	}

	public Operation m_22217_() {
		return operation;
	}

	public double m_22218_() {
		return amount;
	}

	/** save (the UUID as a string: the stand-in's NBT has no int arrays) */
	public CompoundTag m_22219_() {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Name", name);
		tag.m_128347_("Amount", amount);
		tag.m_128405_("Operation", operation.ordinal());
		tag.m_128359_("UUID", id.toString());
		return tag;
	}

	/** load */
	public static AttributeModifier m_22212_(CompoundTag tag) {
		// A malformed UUID string or an operation index out of range throws here, whereas the
		// game's load catches the failure, logs it and returns null.
		return new AttributeModifier(UUID.fromString(tag.m_128461_("UUID")), tag.m_128461_("Name"), tag.m_128459_("Amount"), Operation.values()[tag.m_128451_("Operation")]);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AttributeModifier other && id.equals(other.id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}";
	}

	public enum Operation {
		ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL;
	}
}
