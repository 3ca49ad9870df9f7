// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** Binary NBT, as sent over the network. */
public class NbtIo {
	public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
		// Writes the payload only, with no leading type byte or empty root name as the game's
		// NbtIo writes.
		tag.m_6434_(out);
	}

	public static CompoundTag m_128928_(DataInput in) throws IOException {
		return (CompoundTag) read((byte) 10, in);
	}

	private static Tag read(byte type, DataInput in) throws IOException {
		switch (type) {
			case 1: return new ByteTag(in.readByte());
			case 3: return new IntTag(in.readInt());
			case 6: return new DoubleTag(in.readDouble());
			case 8: return new StringTag(in.readUTF());
			case 9: {
				ListTag list = new ListTag();
				byte elementType = in.readByte();
				for (int n = in.readInt(); n > 0; n--)
					list.add(read(elementType, in));
				return list;
			}
			case 10: {
				CompoundTag tag = new CompoundTag();
				for (byte t = in.readByte(); t != 0; t = in.readByte())
					tag.m_128365_(in.readUTF(), read(t, in));
				return tag;
			}
			default: throw new IOException("Unknown NBT type " + type);
		}
	}
}
