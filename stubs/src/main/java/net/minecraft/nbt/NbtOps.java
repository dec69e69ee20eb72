// Stand-in for Minecraft's net.minecraft.nbt.NbtOps (plain, for the stand-in game): DynamicOps over NBT tags.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps f_128958_ = new NbtOps();

    protected NbtOps() {}

    public Tag empty() { return EndTag.INSTANCE; }

    public Tag createNumeric(Number n) {
        if (n instanceof Byte b) return ByteTag.valueOf(b);
        // Short values become an IntTag here, while Minecraft's NbtOps makes a ShortTag for them.
        if (n instanceof Integer || n instanceof Short) return IntTag.valueOf(n.intValue());
        if (n instanceof Long l) return LongTag.valueOf(l);
        if (n instanceof Float f) return FloatTag.valueOf(f);
        return DoubleTag.valueOf(n.doubleValue());
    }

    public Tag createBoolean(boolean b) { return ByteTag.valueOf(b); }
    public Tag createString(String s) { return StringTag.valueOf(s); }

    public Tag createList(Stream<Tag> elements) {
        ListTag l = new ListTag();
        elements.forEach(l::add);
        return l;
    }

    public Tag createMap(Map<String, Tag> entries) {
        CompoundTag c = new CompoundTag();
        entries.forEach(c::m_128365_);
        return c;
    }

    public DataResult<Number> getNumberValue(Tag t) {
        return t instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "no number in " + t);
    }

    public DataResult<String> getStringValue(Tag t) {
        return t instanceof StringTag s ? DataResult.success(s.getAsString()) : DataResult.error(() -> "no text in " + t);
    }

    public DataResult<Stream<Tag>> getStream(Tag t) {
        // An IntArrayTag is refused here, while Minecraft's NbtOps streams the numbers of an array
        // tag.
        return t instanceof ListTag l ? DataResult.success(l.stream()) : DataResult.error(() -> "no list in " + t);
    }

    public DataResult<Map<String, Tag>> getMap(Tag t) {
        if (!(t instanceof CompoundTag c)) return DataResult.error(() -> "no compound in " + t);
        Map<String, Tag> m = new LinkedHashMap<>();
        for (String k : c.getAllKeys()) m.put(k, c.m_128423_(k));
        return DataResult.success(m);
    }

    @Override public String toString() { return "NBT"; }
}
