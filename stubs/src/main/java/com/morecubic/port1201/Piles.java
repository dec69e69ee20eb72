// Stand-in helper of the port library: the codec of an item stack (plain, for the stand-in game).
package com.morecubic.port1201;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.item.ItemStack;

/** An item stack saved as its NBT (ItemStack save / of), carried over to any other format. */
final class Piles {
    private Piles() {}

    static final Codec<ItemStack> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStack stack) {
            return DataResult.success(convertir(NbtOps.f_128958_, ops, stack.save(new CompoundTag())));
        }

        @Override
        public <T> DataResult<ItemStack> parse(DynamicOps<T> ops, T input) {
            return convertir(ops, NbtOps.f_128958_, input) instanceof CompoundTag c
                    ? DataResult.success(ItemStack.of(c)) : DataResult.error(() -> "Not a stack: " + input);
        }
    };

    /** A value of one format rebuilt in another (maps, lists, strings, numbers). */
    @SuppressWarnings("unchecked")
    static <A, B> B convertir(DynamicOps<A> de, DynamicOps<B> vers, A v) {
        if ((Object) de == vers) return (B) v;
        if (de.getMap(v).result().isPresent()) {
            Map<String, B> m = new LinkedHashMap<>();
            de.getMap(v).result().get().forEach((k, x) -> m.put(k, convertir(de, vers, x)));
            return vers.createMap(m);
        }
        if (de.getStream(v).result().isPresent()) {
            return vers.createList(de.getStream(v).result().get().map(x -> convertir(de, vers, x)));
        }
        if (de.getStringValue(v).result().isPresent()) return vers.createString(de.getStringValue(v).result().get());
        return de.getNumberValue(v).result().map(vers::createNumeric).orElse(vers.empty());
    }
}
