// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	@Override
	public byte m_7060_() {
		return 9;
	}

	@Override
	public Tag get(int i) {
		return list.get(i);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public Tag set(int i, Tag tag) {
		return list.set(i, tag);
	}

	@Override
	public void add(int i, Tag tag) {
		// Takes any tag type here; the game's ListTag throws when it differs from the list's
		// element type.
		list.add(i, tag);
	}

	@Override
	public Tag remove(int i) {
		return list.remove(i);
	}

	@Override
	public Tag m_6426_() {
		ListTag copy = new ListTag();
		for (Tag t : list)
			copy.add(t.m_6426_());
		return copy;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeByte(list.isEmpty() ? 0 : list.get(0).m_7060_());
		out.writeInt(list.size());
		for (Tag t : list)
			t.m_6434_(out);
	}

	@Override
	public String m_7916_() {
		return toString();
	}
}
