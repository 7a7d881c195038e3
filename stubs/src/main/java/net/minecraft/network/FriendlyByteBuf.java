// Stand-in for Minecraft's packet buffer.
package net.minecraft.network;

import io.netty.buffer.*;

public class FriendlyByteBuf {
	private final ByteBuf buf;
	public FriendlyByteBuf(ByteBuf buf) { this.buf = buf; }
	public FriendlyByteBuf writeVarInt(int value) { while ((value & ~0x7F) != 0) { buf.writeByte(value & 0x7F | 0x80); value >>>= 7; } buf.writeByte(value); return this; }
	/**
	 * No five-byte limit is checked here, unlike Minecraft, which throws on a longer VarInt.
	 */
	public int readVarInt() { int value = 0; for (int shift = 0; ; shift += 7) { byte b = buf.readByte(); value |= (b & 0x7F) << shift; if ((b & 0x80) == 0) return value; } }
	public FriendlyByteBuf writeBoolean(boolean value) { buf.writeBoolean(value); return this; }
	public boolean readBoolean() { return buf.readBoolean(); }
}
