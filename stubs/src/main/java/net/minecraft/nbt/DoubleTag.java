// Stand-in for Minecraft's net.minecraft.nbt.DoubleTag (plain, for the stand-in game).
package net.minecraft.nbt;

public final class DoubleTag extends NumericTag {
    private DoubleTag(double v) { super(v); }
    public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
    public byte getId() { return TAG_DOUBLE; }
    @Override public String toString() { return value + "d"; }
}
