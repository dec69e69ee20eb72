// Stand-in for Minecraft's net.minecraft.nbt.NbtIo (plain, for the stand-in game): gzip-compressed binary NBT.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
    private NbtIo() {}

    public static void writeCompressed(CompoundTag tag, File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        // Creates missing parent folders, which Minecraft's writeCompressed does not do.
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) { writeCompressed(tag, out); }
    }

    public static void writeCompressed(CompoundTag tag, OutputStream out) throws IOException {
        DataOutputStream d = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
        write(tag, d);
        d.flush();
        d.close();
    }

    public static CompoundTag readCompressed(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) { return readCompressed(in); }
    }

    public static CompoundTag readCompressed(InputStream in) throws IOException {
        return read(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
    }

    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(Tag.TAG_COMPOUND);
        out.writeUTF("");
        payload(tag, out);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        byte id = in.readByte();
        if (id != Tag.TAG_COMPOUND) throw new IOException("the file holds tag type " + id + ", not a compound");
        in.readUTF();
        return (CompoundTag) payload(id, in, 0);
    }

    private static void payload(Tag t, DataOutput out) throws IOException {
        switch (t.getId()) {
            case Tag.TAG_END -> {}
            case Tag.TAG_BYTE -> out.writeByte(((NumericTag) t).getAsByte());
            case Tag.TAG_INT -> out.writeInt(((NumericTag) t).getAsInt());
            case Tag.TAG_LONG -> out.writeLong(((NumericTag) t).getAsLong());
            case Tag.TAG_FLOAT -> out.writeFloat(((NumericTag) t).getAsFloat());
            case Tag.TAG_DOUBLE -> out.writeDouble(((NumericTag) t).getAsDouble());
            case Tag.TAG_STRING -> out.writeUTF(t.getAsString());
            case Tag.TAG_INT_ARRAY -> {
                int[] a = ((IntArrayTag) t).getAsIntArray();
                out.writeInt(a.length);
                for (int v : a) out.writeInt(v);
            }
            case Tag.TAG_LIST -> {
                ListTag l = (ListTag) t;
                out.writeByte(l.getElementType());
                out.writeInt(l.size());
                for (Tag e : l) payload(e, out);
            }
            case Tag.TAG_COMPOUND -> {
                CompoundTag c = (CompoundTag) t;
                for (String k : c.getAllKeys()) {
                    Tag e = c.m_128423_(k);
                    out.writeByte(e.getId());
                    out.writeUTF(k);
                    payload(e, out);
                }
                out.writeByte(Tag.TAG_END);
            }
            default -> throw new IOException("Unknown tag type " + t.getId());
        }
    }

    private static Tag payload(byte id, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT too deep");
        switch (id) {
            case Tag.TAG_END: return EndTag.INSTANCE;
            case Tag.TAG_BYTE: return ByteTag.valueOf(in.readByte());
            case Tag.TAG_INT: return IntTag.valueOf(in.readInt());
            case Tag.TAG_LONG: return LongTag.valueOf(in.readLong());
            case Tag.TAG_FLOAT: return FloatTag.valueOf(in.readFloat());
            case Tag.TAG_DOUBLE: return DoubleTag.valueOf(in.readDouble());
            case Tag.TAG_STRING: return StringTag.valueOf(in.readUTF());
            case Tag.TAG_INT_ARRAY: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new IntArrayTag(a);
            }
            case Tag.TAG_LIST: {
                byte type = in.readByte();
                int n = in.readInt();
                ListTag l = new ListTag();
                for (int i = 0; i < n; i++) l.add(payload(type, in, depth + 1));
                return l;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                for (byte t; (t = in.readByte()) != Tag.TAG_END; ) {
                    String k = in.readUTF();
                    c.m_128365_(k, payload(t, in, depth + 1));
                }
                return c;
            }
            // Short, byte-array and long-array tags, which Minecraft reads, have no case here and
            // end in this IOException.
            default: throw new IOException("Unknown tag type " + id);
        }
    }
}
