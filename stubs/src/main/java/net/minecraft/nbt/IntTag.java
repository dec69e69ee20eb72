// Stand-in for Minecraft's net.minecraft.nbt.IntTag (plain, for the stand-in game).
package net.minecraft.nbt;

public final class IntTag extends NumericTag {
    private IntTag(int v) { super(v); }
    public static IntTag valueOf(int v) { return new IntTag(v); }
    public byte getId() { return TAG_INT; }
    @Override public String toString() { return value + ""; }
}
