// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/** ByteTag, IntTag and DoubleTag: a number of one type id. */
public abstract class NumericTag implements Tag {
	final Number value;

	NumericTag(Number value) {
		this.value = value;
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		switch (m_7060_()) {
			case 1 -> out.writeByte(value.byteValue());
			case 3 -> out.writeInt(value.intValue());
			default -> out.writeDouble(value.doubleValue());
		}
	}

	/**
	 * This gives the bare number; in Minecraft this string carries the SNBT suffix, as in 5b or
	 * 1.5d.
	 */
	@Override
	public String m_7916_() {
		return value.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NumericTag t && t.m_7060_() == m_7060_() && t.value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value + (m_7060_() == 1 ? "b" : m_7060_() == 6 ? "d" : "");
	}
}
