// Stand-in for the game's packet buffer: booleans, ints and enums (by ordinal) in a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf bytes;

    public FriendlyByteBuf(ByteBuf bytes) { this.bytes = bytes; }
    /**
     * This writes four bytes, whereas the game writes the ordinal as a VarInt.
     */
    public void m_130068_(Enum<?> value) { bytes.writeInt(value.ordinal()); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[bytes.readInt()]; }
    public void writeBoolean(boolean value) { bytes.writeBoolean(value); }
    public boolean readBoolean() { return bytes.readBoolean(); }
    public void writeInt(int value) { bytes.writeInt(value); }
    public int readInt() { return bytes.readInt(); }
}
