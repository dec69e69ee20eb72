// Stand-in for Minecraft's net.minecraft.nbt.NumericTag (plain, for the stand-in game): an immutable NBT number.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected final Number value;
    protected NumericTag(Number value) { this.value = value; }
    public Number getAsNumber() { return value; }
    public byte getAsByte() { return value.byteValue(); }
    public int getAsInt() { return value.intValue(); }
    public long getAsLong() { return value.longValue(); }
    public float getAsFloat() { return value.floatValue(); }
    public double getAsDouble() { return value.doubleValue(); }
    public NumericTag copy() { return this; }
    /**
     * Gives the bare number with no type suffix, for example 1 for a ByteTag, where Minecraft's
     * getAsString gives 1b.
     */
    public String getAsString() { return value.toString(); }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && value.equals(((NumericTag) o).value); }
    @Override public int hashCode() { return value.hashCode() * 31 + getId(); }
}
