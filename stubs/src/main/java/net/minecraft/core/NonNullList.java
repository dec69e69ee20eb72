// Stand-in for Minecraft's net.minecraft.core.NonNullList (plain, for the stand-in game).
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import org.jetbrains.annotations.Nullable;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    /**
     * Ignores defaultValue: clearing a non-empty list throws here, while Minecraft's refills each
     * slot with it.
     */
    protected NonNullList(List<E> list, @Nullable E defaultValue) { this.list = list; }

    @SuppressWarnings("unchecked")
    public static <E> NonNullList<E> withSize(int size, E fill) {
        Object[] a = new Object[size];
        Arrays.fill(a, Objects.requireNonNull(fill));
        return new NonNullList<>(Arrays.asList((E[]) a), fill);
    }

    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    @Override public int size() { return list.size(); }
}
