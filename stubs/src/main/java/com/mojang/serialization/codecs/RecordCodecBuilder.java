// Stand-in for Mojang's com.mojang.serialization.codecs.RecordCodecBuilder (plain, for the stand-in game): a codec built from fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) { this.getter = getter; this.codec = codec; }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> b = builder.apply(new Instance<>());
        return b.codec;
    }

    private <T> DataResult<Map<String, T>> encodeField(O owner, DynamicOps<T> ops, Map<String, T> out) {
        return codec.encode(getter.apply(owner), ops, out);
    }

    @SafeVarargs
    @SuppressWarnings("unchecked")
    private static <O, R> RecordCodecBuilder<O, R> build(Function<Object[], R> ctor, RecordCodecBuilder<O, ?>... fields) {
        MapCodec<R> mc = new MapCodec<>() {
            public <T> DataResult<R> decode(DynamicOps<T> ops, Map<String, T> input) {
                Object[] v = new Object[fields.length];
                for (int i = 0; i < v.length; i++) {
                    DataResult<?> r = fields[i].codec.decode(ops, input);
                    if (r.isError()) return r.map(x -> null);
                    v[i] = r.getOrThrow();
                }
                // Turning a constructor exception into an error result is this stub's own;
                // DataFixerUpper lets it propagate.
                try { return DataResult.success(ctor.apply(v)); } catch (RuntimeException e) { return DataResult.error(e::toString); }
            }

            public <T> DataResult<Map<String, T>> encode(R value, DynamicOps<T> ops, Map<String, T> out) {
                for (RecordCodecBuilder<O, ?> f : fields) {
                    DataResult<Map<String, T>> r = f.encodeField((O) value, ops, out);
                    if (r.isError()) return r;
                }
                return DataResult.success(out);
            }
        };
        return new RecordCodecBuilder<>(o -> (R) o, mc);
    }

    public interface F4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }

    public static final class Instance<O> {
        /**
         * Only groups of two and four fields exist here; DataFixerUpper's Instance.group has
         * overloads from one to sixteen fields.
         */
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                                                      RecordCodecBuilder<O, D> d) { return new P4<>(a, b, c, d); }
    }

    @SuppressWarnings("unchecked")
    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> i, BiFunction<A, B, R> f) { return build(v -> f.apply((A) v[0], (B) v[1]), a, b); }
    }

    @SuppressWarnings("unchecked")
    public record P4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> i, F4<A, B, C, D, R> f) {
            return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]), a, b, c, d);
        }
    }
}
