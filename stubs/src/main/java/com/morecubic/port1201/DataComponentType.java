// Stand-in for the port library's com.morecubic.port1201.DataComponentType (plain, for the stand-in game).
package com.morecubic.port1201;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** A kind of data carried by an item stack: saved with its codec. */
public final class DataComponentType<T> {
    private final Codec<T> codec;

    private DataComponentType(Codec<T> codec, StreamCodec<? super ByteBuf, T> streamCodec) {
        this.codec = codec;
    }

    public static <T> Builder<T> builder() { return new Builder<>(); }

    public Codec<T> codec() { return codec; }

    /** Stub member: the id it is registered under, or null. */
    public ResourceLocation id() { return BuiltInRegistries.byKey(DeferredRegister.DATA_COMPONENT_TYPE).m_7981_(this); }

    @Override
    public String toString() { return String.valueOf(id()); }

    public static final class Builder<T> {
        private Codec<T> codec;
        private StreamCodec<? super ByteBuf, T> streamCodec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<? super ByteBuf, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        public DataComponentType<T> build() { return new DataComponentType<>(codec, streamCodec); }
    }
}
