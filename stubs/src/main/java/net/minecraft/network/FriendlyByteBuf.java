// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.util.ByteProcessor;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** A ByteBuf that delegates to the buffer it wraps, plus the game's own encodings. */
public class FriendlyByteBuf extends ByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		// Three 4-byte ints, 12 bytes in all; the game packs the position into one long and sends
		// it with writeLong, so the two layouts do not mix.
		writeInt(pos.m_123341_());
		writeInt(pos.m_123342_());
		writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() {
		// Java evaluates the arguments left to right, so this reads x, y, z in the order the
		// writer above wrote them; the game's reader takes one packed long instead.
		return new BlockPos(readInt(), readInt(), readInt());
	}

	/** Writes a flag (false for null), then the length and bytes of the binary tag. */
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		// The game writes no boolean or length: a null tag is a single 0 byte, and any other tag
		// goes out as named binary NBT straight into the buffer.
		writeBoolean(tag != null);
		if (tag != null) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try {
				NbtIo.m_128941_(tag, new DataOutputStream(bytes));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			// The byte count goes first so the reader can size its array before parsing; the
			// game's format has no such prefix.
			writeInt(bytes.size());
			writeBytes(bytes.toByteArray());
		}
		return this;
	}

	public CompoundTag m_130260_() {
		if (!readBoolean())
			return null;
		// No size cap applies here; the game's readNbt stops with an error once a tag passes
		// 2097152 bytes.
		byte[] bytes = new byte[readInt()];
		readBytes(bytes);
		try {
			return NbtIo.m_128928_(new DataInputStream(new ByteArrayInputStream(bytes)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Forge's item write: a presence flag, the item's id, the count, then the tag (left out when limitedTag is false). */
	public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
		writeBoolean(!stack.m_41619_());
		if (!stack.m_41619_()) {
			// The id is sent as its UTF-8 text behind a 4-byte length; Forge sends the item's
			// numeric registry id as a VarInt.
			byte[] id = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString().getBytes(StandardCharsets.UTF_8);
			writeInt(id.length);
			writeBytes(id);
			writeByte(stack.m_41613_());
			// Here false leaves the tag out; Forge sends the share tag when limitedTag is true and
			// the full tag when false, and only for items that are damageable or ask to sync their
			// tag.
			m_130079_(limitedTag ? stack.m_41783_() : null);
		}
		return this;
	}

	public ItemStack m_130267_() {
		if (!readBoolean())
			return ItemStack.f_41583_;
		byte[] id = new byte[readInt()];
		readBytes(id);
		// Forge passes the read tag through the item's readShareTag; this stub sets it on the
		// stack directly.
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(new String(id, StandardCharsets.UTF_8))), readByte());
		stack.m_41751_(m_130260_());
		return stack;
	}

	// Everything below delegates to the wrapped buffer.
	public int capacity() { return source.capacity(); }
	public ByteBuf capacity(int a0) { return source.capacity(a0); }
	public int maxCapacity() { return source.maxCapacity(); }
	public ByteBufAllocator alloc() { return source.alloc(); }
	public ByteOrder order() { return source.order(); }
	public ByteBuf order(ByteOrder a0) { return source.order(a0); }
	public ByteBuf unwrap() { return source.unwrap(); }
	public boolean isDirect() { return source.isDirect(); }
	public boolean isReadOnly() { return source.isReadOnly(); }
	public ByteBuf asReadOnly() { return source.asReadOnly(); }
	public int readerIndex() { return source.readerIndex(); }
	public ByteBuf readerIndex(int a0) { return source.readerIndex(a0); }
	public int writerIndex() { return source.writerIndex(); }
	public ByteBuf writerIndex(int a0) { return source.writerIndex(a0); }
	public ByteBuf setIndex(int a0, int a1) { return source.setIndex(a0, a1); }
	public int readableBytes() { return source.readableBytes(); }
	public int writableBytes() { return source.writableBytes(); }
	public int maxWritableBytes() { return source.maxWritableBytes(); }
	public boolean isReadable() { return source.isReadable(); }
	public boolean isReadable(int a0) { return source.isReadable(a0); }
	public boolean isWritable() { return source.isWritable(); }
	public boolean isWritable(int a0) { return source.isWritable(a0); }
	public ByteBuf clear() { return source.clear(); }
	public ByteBuf markReaderIndex() { return source.markReaderIndex(); }
	public ByteBuf resetReaderIndex() { return source.resetReaderIndex(); }
	public ByteBuf markWriterIndex() { return source.markWriterIndex(); }
	public ByteBuf resetWriterIndex() { return source.resetWriterIndex(); }
	public ByteBuf discardReadBytes() { return source.discardReadBytes(); }
	public ByteBuf discardSomeReadBytes() { return source.discardSomeReadBytes(); }
	public ByteBuf ensureWritable(int a0) { return source.ensureWritable(a0); }
	public int ensureWritable(int a0, boolean a1) { return source.ensureWritable(a0, a1); }
	public boolean getBoolean(int a0) { return source.getBoolean(a0); }
	public byte getByte(int a0) { return source.getByte(a0); }
	public short getUnsignedByte(int a0) { return source.getUnsignedByte(a0); }
	public short getShort(int a0) { return source.getShort(a0); }
	public short getShortLE(int a0) { return source.getShortLE(a0); }
	public int getUnsignedShort(int a0) { return source.getUnsignedShort(a0); }
	public int getUnsignedShortLE(int a0) { return source.getUnsignedShortLE(a0); }
	public int getMedium(int a0) { return source.getMedium(a0); }
	public int getMediumLE(int a0) { return source.getMediumLE(a0); }
	public int getUnsignedMedium(int a0) { return source.getUnsignedMedium(a0); }
	public int getUnsignedMediumLE(int a0) { return source.getUnsignedMediumLE(a0); }
	public int getInt(int a0) { return source.getInt(a0); }
	public int getIntLE(int a0) { return source.getIntLE(a0); }
	public long getUnsignedInt(int a0) { return source.getUnsignedInt(a0); }
	public long getUnsignedIntLE(int a0) { return source.getUnsignedIntLE(a0); }
	public long getLong(int a0) { return source.getLong(a0); }
	public long getLongLE(int a0) { return source.getLongLE(a0); }
	public char getChar(int a0) { return source.getChar(a0); }
	public float getFloat(int a0) { return source.getFloat(a0); }
	public double getDouble(int a0) { return source.getDouble(a0); }
	public ByteBuf getBytes(int a0, ByteBuf a1) { return source.getBytes(a0, a1); }
	public ByteBuf getBytes(int a0, ByteBuf a1, int a2) { return source.getBytes(a0, a1, a2); }
	public ByteBuf getBytes(int a0, ByteBuf a1, int a2, int a3) { return source.getBytes(a0, a1, a2, a3); }
	public ByteBuf getBytes(int a0, byte[] a1) { return source.getBytes(a0, a1); }
	public ByteBuf getBytes(int a0, byte[] a1, int a2, int a3) { return source.getBytes(a0, a1, a2, a3); }
	public ByteBuf getBytes(int a0, ByteBuffer a1) { return source.getBytes(a0, a1); }
	public ByteBuf getBytes(int a0, OutputStream a1, int a2) throws IOException { return source.getBytes(a0, a1, a2); }
	public int getBytes(int a0, GatheringByteChannel a1, int a2) throws IOException { return source.getBytes(a0, a1, a2); }
	public int getBytes(int a0, FileChannel a1, long a2, int a3) throws IOException { return source.getBytes(a0, a1, a2, a3); }
	public CharSequence getCharSequence(int a0, int a1, Charset a2) { return source.getCharSequence(a0, a1, a2); }
	public ByteBuf setBoolean(int a0, boolean a1) { return source.setBoolean(a0, a1); }
	public ByteBuf setByte(int a0, int a1) { return source.setByte(a0, a1); }
	public ByteBuf setShort(int a0, int a1) { return source.setShort(a0, a1); }
	public ByteBuf setShortLE(int a0, int a1) { return source.setShortLE(a0, a1); }
	public ByteBuf setMedium(int a0, int a1) { return source.setMedium(a0, a1); }
	public ByteBuf setMediumLE(int a0, int a1) { return source.setMediumLE(a0, a1); }
	public ByteBuf setInt(int a0, int a1) { return source.setInt(a0, a1); }
	public ByteBuf setIntLE(int a0, int a1) { return source.setIntLE(a0, a1); }
	public ByteBuf setLong(int a0, long a1) { return source.setLong(a0, a1); }
	public ByteBuf setLongLE(int a0, long a1) { return source.setLongLE(a0, a1); }
	public ByteBuf setChar(int a0, int a1) { return source.setChar(a0, a1); }
	public ByteBuf setFloat(int a0, float a1) { return source.setFloat(a0, a1); }
	public ByteBuf setDouble(int a0, double a1) { return source.setDouble(a0, a1); }
	public ByteBuf setBytes(int a0, ByteBuf a1) { return source.setBytes(a0, a1); }
	public ByteBuf setBytes(int a0, ByteBuf a1, int a2) { return source.setBytes(a0, a1, a2); }
	public ByteBuf setBytes(int a0, ByteBuf a1, int a2, int a3) { return source.setBytes(a0, a1, a2, a3); }
	public ByteBuf setBytes(int a0, byte[] a1) { return source.setBytes(a0, a1); }
	public ByteBuf setBytes(int a0, byte[] a1, int a2, int a3) { return source.setBytes(a0, a1, a2, a3); }
	public ByteBuf setBytes(int a0, ByteBuffer a1) { return source.setBytes(a0, a1); }
	public int setBytes(int a0, InputStream a1, int a2) throws IOException { return source.setBytes(a0, a1, a2); }
	public int setBytes(int a0, ScatteringByteChannel a1, int a2) throws IOException { return source.setBytes(a0, a1, a2); }
	public int setBytes(int a0, FileChannel a1, long a2, int a3) throws IOException { return source.setBytes(a0, a1, a2, a3); }
	public ByteBuf setZero(int a0, int a1) { return source.setZero(a0, a1); }
	public int setCharSequence(int a0, CharSequence a1, Charset a2) { return source.setCharSequence(a0, a1, a2); }
	public boolean readBoolean() { return source.readBoolean(); }
	public byte readByte() { return source.readByte(); }
	public short readUnsignedByte() { return source.readUnsignedByte(); }
	public short readShort() { return source.readShort(); }
	public short readShortLE() { return source.readShortLE(); }
	public int readUnsignedShort() { return source.readUnsignedShort(); }
	public int readUnsignedShortLE() { return source.readUnsignedShortLE(); }
	public int readMedium() { return source.readMedium(); }
	public int readMediumLE() { return source.readMediumLE(); }
	public int readUnsignedMedium() { return source.readUnsignedMedium(); }
	public int readUnsignedMediumLE() { return source.readUnsignedMediumLE(); }
	public int readInt() { return source.readInt(); }
	public int readIntLE() { return source.readIntLE(); }
	public long readUnsignedInt() { return source.readUnsignedInt(); }
	public long readUnsignedIntLE() { return source.readUnsignedIntLE(); }
	public long readLong() { return source.readLong(); }
	public long readLongLE() { return source.readLongLE(); }
	public char readChar() { return source.readChar(); }
	public float readFloat() { return source.readFloat(); }
	public double readDouble() { return source.readDouble(); }
	public ByteBuf readBytes(int a0) { return source.readBytes(a0); }
	public ByteBuf readSlice(int a0) { return source.readSlice(a0); }
	public ByteBuf readRetainedSlice(int a0) { return source.readRetainedSlice(a0); }
	public ByteBuf readBytes(ByteBuf a0) { return source.readBytes(a0); }
	public ByteBuf readBytes(ByteBuf a0, int a1) { return source.readBytes(a0, a1); }
	public ByteBuf readBytes(ByteBuf a0, int a1, int a2) { return source.readBytes(a0, a1, a2); }
	public ByteBuf readBytes(byte[] a0) { return source.readBytes(a0); }
	public ByteBuf readBytes(byte[] a0, int a1, int a2) { return source.readBytes(a0, a1, a2); }
	public ByteBuf readBytes(ByteBuffer a0) { return source.readBytes(a0); }
	public ByteBuf readBytes(OutputStream a0, int a1) throws IOException { return source.readBytes(a0, a1); }
	public int readBytes(GatheringByteChannel a0, int a1) throws IOException { return source.readBytes(a0, a1); }
	public CharSequence readCharSequence(int a0, Charset a1) { return source.readCharSequence(a0, a1); }
	public int readBytes(FileChannel a0, long a1, int a2) throws IOException { return source.readBytes(a0, a1, a2); }
	public ByteBuf skipBytes(int a0) { return source.skipBytes(a0); }
	public ByteBuf writeBoolean(boolean a0) { return source.writeBoolean(a0); }
	public ByteBuf writeByte(int a0) { return source.writeByte(a0); }
	public ByteBuf writeShort(int a0) { return source.writeShort(a0); }
	public ByteBuf writeShortLE(int a0) { return source.writeShortLE(a0); }
	public ByteBuf writeMedium(int a0) { return source.writeMedium(a0); }
	public ByteBuf writeMediumLE(int a0) { return source.writeMediumLE(a0); }
	public ByteBuf writeInt(int a0) { return source.writeInt(a0); }
	public ByteBuf writeIntLE(int a0) { return source.writeIntLE(a0); }
	public ByteBuf writeLong(long a0) { return source.writeLong(a0); }
	public ByteBuf writeLongLE(long a0) { return source.writeLongLE(a0); }
	public ByteBuf writeChar(int a0) { return source.writeChar(a0); }
	public ByteBuf writeFloat(float a0) { return source.writeFloat(a0); }
	public ByteBuf writeDouble(double a0) { return source.writeDouble(a0); }
	public ByteBuf writeBytes(ByteBuf a0) { return source.writeBytes(a0); }
	public ByteBuf writeBytes(ByteBuf a0, int a1) { return source.writeBytes(a0, a1); }
	public ByteBuf writeBytes(ByteBuf a0, int a1, int a2) { return source.writeBytes(a0, a1, a2); }
	public ByteBuf writeBytes(byte[] a0) { return source.writeBytes(a0); }
	public ByteBuf writeBytes(byte[] a0, int a1, int a2) { return source.writeBytes(a0, a1, a2); }
	public ByteBuf writeBytes(ByteBuffer a0) { return source.writeBytes(a0); }
	public int writeBytes(InputStream a0, int a1) throws IOException { return source.writeBytes(a0, a1); }
	public int writeBytes(ScatteringByteChannel a0, int a1) throws IOException { return source.writeBytes(a0, a1); }
	public int writeBytes(FileChannel a0, long a1, int a2) throws IOException { return source.writeBytes(a0, a1, a2); }
	public ByteBuf writeZero(int a0) { return source.writeZero(a0); }
	public int writeCharSequence(CharSequence a0, Charset a1) { return source.writeCharSequence(a0, a1); }
	public int indexOf(int a0, int a1, byte a2) { return source.indexOf(a0, a1, a2); }
	public int bytesBefore(byte a0) { return source.bytesBefore(a0); }
	public int bytesBefore(int a0, byte a1) { return source.bytesBefore(a0, a1); }
	public int bytesBefore(int a0, int a1, byte a2) { return source.bytesBefore(a0, a1, a2); }
	public int forEachByte(ByteProcessor a0) { return source.forEachByte(a0); }
	public int forEachByte(int a0, int a1, ByteProcessor a2) { return source.forEachByte(a0, a1, a2); }
	public int forEachByteDesc(ByteProcessor a0) { return source.forEachByteDesc(a0); }
	public int forEachByteDesc(int a0, int a1, ByteProcessor a2) { return source.forEachByteDesc(a0, a1, a2); }
	public ByteBuf copy() { return source.copy(); }
	public ByteBuf copy(int a0, int a1) { return source.copy(a0, a1); }
	public ByteBuf slice() { return source.slice(); }
	public ByteBuf retainedSlice() { return source.retainedSlice(); }
	public ByteBuf slice(int a0, int a1) { return source.slice(a0, a1); }
	public ByteBuf retainedSlice(int a0, int a1) { return source.retainedSlice(a0, a1); }
	public ByteBuf duplicate() { return source.duplicate(); }
	public ByteBuf retainedDuplicate() { return source.retainedDuplicate(); }
	public int nioBufferCount() { return source.nioBufferCount(); }
	public ByteBuffer nioBuffer() { return source.nioBuffer(); }
	public ByteBuffer nioBuffer(int a0, int a1) { return source.nioBuffer(a0, a1); }
	public ByteBuffer internalNioBuffer(int a0, int a1) { return source.internalNioBuffer(a0, a1); }
	public ByteBuffer[] nioBuffers() { return source.nioBuffers(); }
	public ByteBuffer[] nioBuffers(int a0, int a1) { return source.nioBuffers(a0, a1); }
	public boolean hasArray() { return source.hasArray(); }
	public byte[] array() { return source.array(); }
	public int arrayOffset() { return source.arrayOffset(); }
	public boolean hasMemoryAddress() { return source.hasMemoryAddress(); }
	public long memoryAddress() { return source.memoryAddress(); }
	public String toString(Charset a0) { return source.toString(a0); }
	public String toString(int a0, int a1, Charset a2) { return source.toString(a0, a1, a2); }
	public int hashCode() { return source.hashCode(); }
	public boolean equals(Object a0) { return source.equals(a0); }
	public int compareTo(ByteBuf a0) { return source.compareTo(a0); }
	public String toString() { return source.toString(); }
	public ByteBuf retain(int a0) { return source.retain(a0); }
	public ByteBuf retain() { return source.retain(); }
	public ByteBuf touch() { return source.touch(); }
	public ByteBuf touch(Object a0) { return source.touch(a0); }
	public int refCnt() { return source.refCnt(); }
	public boolean release() { return source.release(); }
	public boolean release(int a0) { return source.release(a0); }
}
