// Stand-in for Minecraft's net.minecraft.nbt.EndTag (plain, for the stand-in game): the empty NBT value.
package net.minecraft.nbt;

public final class EndTag implements Tag {
    public static final EndTag INSTANCE = new EndTag();
    private EndTag() {}
    public byte getId() { return TAG_END; }
    public EndTag copy() { return this; }
    public String getAsString() { return "END"; }
    @Override public String toString() { return "END"; }
}
