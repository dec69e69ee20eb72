// Stand-in for Minecraft's net.minecraft.nbt.StringTag (plain, for the stand-in game).
package net.minecraft.nbt;

public final class StringTag implements Tag {
    private final String value;
    private StringTag(String value) { this.value = value; }
    public static StringTag valueOf(String v) { return new StringTag(v); }
    public byte getId() { return TAG_STRING; }
    public StringTag copy() { return this; }
    public String getAsString() { return value; }
    /**
     * Always quotes with double quotes and escapes any inside; Minecraft switches to single quotes
     * when the text holds a double quote.
     */
    public static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
    @Override public String toString() { return quote(value); }
    @Override public boolean equals(Object o) { return o instanceof StringTag t && value.equals(t.value); }
    @Override public int hashCode() { return value.hashCode(); }
}
