// Stand-in for Minecraft's net.minecraft.nbt.ListTag (plain, for the stand-in game): an NBT list.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public byte getId() { return TAG_LIST; }
    public byte getElementType() { return list.isEmpty() ? 0 : list.get(0).getId(); }
    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    /**
     * Accepts a tag of any type, unlike Minecraft, which throws when the new tag's type differs
     * from the list's.
     */
    @Override public void add(int i, Tag t) { list.add(i, t); }

    public ListTag copy() {
        ListTag c = new ListTag();
        for (Tag t : list) c.add(t.copy());
        return c;
    }

    public String getAsString() { return toString(); }
    @Override public String toString() { return list.stream().map(Object::toString).collect(Collectors.joining(",", "[", "]")); }
}
