// Stand-in for the port library's com.morecubic.port1201.ByteBufCodecs (plain, for the stand-in game).
package com.morecubic.port1201;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** The primitive stream codecs over a Netty buffer; lengths and sizes as var-ints. */
public final class ByteBufCodecs {
    private ByteBufCodecs() {}

    public static final StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
    public static final StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    /**
     * Strings are limited only by the bytes left in the buffer, unlike Minecraft's STRING_UTF8,
     * which caps them at 32767 characters.
     */
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, s) -> {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, b.length);
        buf.writeBytes(b);
    }, buf -> buf.readCharSequence(taille(buf), StandardCharsets.UTF_8).toString());
    public static final StreamCodec<ByteBuf, ResourceLocation> RESOURCE_LOCATION =
            STRING_UTF8.map(ResourceLocation::new, ResourceLocation::toString);

    public static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return element -> StreamCodec.of((buf, l) -> {
            writeVarInt(buf, l.size());
            for (V v : l) element.encode(buf, v);
        }, buf -> {
            int n = taille(buf);
            List<V> l = new ArrayList<>(n);
            for (int i = 0; i < n; i++) l.add(element.decode(buf));
            return l;
        });
    }

    private static void writeVarInt(ByteBuf buf, int v) {
        for (; (v & ~0x7F) != 0; v >>>= 7) buf.writeByte((v & 0x7F) | 0x80);
        buf.writeByte(v);
    }

    /** A var-int size, checked against what is left to read. */
    private static int taille(ByteBuf buf) {
        int v = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            v |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                if (v < 0 || v > buf.readableBytes()) throw new IllegalStateException("bad size " + v);
                return v;
            }
        }
        throw new IllegalStateException("var-int too long");
    }
}
