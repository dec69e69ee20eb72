// Stand-in for Minecraft's net.minecraft.nbt.FloatTag (plain, for the stand-in game).
package net.minecraft.nbt;

public final class FloatTag extends NumericTag {
    private FloatTag(float v) { super(v); }
    public static FloatTag valueOf(float v) { return new FloatTag(v); }
    public byte getId() { return TAG_FLOAT; }
    @Override public String toString() { return value + "f"; }
}
