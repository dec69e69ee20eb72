// Stand-in for Minecraft's net.minecraft.nbt.ByteTag (plain, for the stand-in game).
package net.minecraft.nbt;

public final class ByteTag extends NumericTag {
    private ByteTag(byte v) { super(v); }
    public static final ByteTag ZERO = new ByteTag((byte) 0), ONE = new ByteTag((byte) 1);
    public static ByteTag valueOf(boolean b) { return b ? ONE : ZERO; }
    /**
     * Makes a new tag on each call, unlike Minecraft, which returns a cached tag for each byte
     * value.
     */
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }
    public byte getId() { return TAG_BYTE; }
    @Override public String toString() { return value + "b"; }
}
