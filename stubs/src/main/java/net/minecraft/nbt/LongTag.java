// Stand-in for Minecraft's net.minecraft.nbt.LongTag (plain, for the stand-in game).
package net.minecraft.nbt;

public final class LongTag extends NumericTag {
    private LongTag(long v) { super(v); }
    public static LongTag valueOf(long v) { return new LongTag(v); }
    public byte getId() { return TAG_LONG; }
    @Override public String toString() { return value + "L"; }
}
