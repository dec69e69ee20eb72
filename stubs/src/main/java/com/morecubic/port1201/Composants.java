// Stand-in for the port library's com.morecubic.port1201.Composants (plain, for the stand-in game).
package com.morecubic.port1201;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/**
 * Data components on a 1.20.1 stack: each lives in the stack's NBT tag under the component's id
 * (e.g. "morefood_bakery:pate"), encoded with the component's codec through NbtOps.
 */
public final class Composants {
    private Composants() {}

    private static String cle(DataComponentType<?> type) {
        if (type.id() == null || type.codec() == null) throw new IllegalStateException("not a saved component: " + type);
        return type.id().toString();
    }

    /** The value, or null when absent (or unreadable). */
    public static <T> T get(ItemStack stack, DataComponentType<T> type) {
        CompoundTag tag = stack.m_41783_();
        Tag valeur = tag == null ? null : tag.m_128423_(cle(type));
        return valeur == null ? null : type.codec().parse(NbtOps.f_128958_, valeur).result().orElse(null);
    }

    public static <T> T getOrDefault(ItemStack stack, DataComponentType<T> type, T defaut) {
        T v = get(stack, type);
        return v != null ? v : defaut;
    }

    /** Sets the value (null removes it); answers the previous one. */
    public static <T> T set(ItemStack stack, DataComponentType<T> type, T value) {
        if (value == null) return remove(stack, type);
        T avant = get(stack, type);
        stack.getOrCreateTag().m_128365_(cle(type), type.codec().encodeStart(NbtOps.f_128958_, value).result()
                .orElseThrow(() -> new IllegalStateException("cannot encode " + value + " as " + type)));
        return avant;
    }

    /** Removes the value and answers it; a tag left empty is dropped. */
    public static <T> T remove(ItemStack stack, DataComponentType<T> type) {
        T avant = get(stack, type);
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(cle(type))) return avant;
        CompoundTag reste = new CompoundTag();
        for (String k : tag.getAllKeys()) if (!k.equals(cle(type))) reste.m_128365_(k, tag.m_128423_(k));
        stack.setTag(reste.m_128456_() ? null : reste);
        return avant;
    }
}
