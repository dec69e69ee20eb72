// Stand-in for the port library's com.morecubic.port1201.DeferredHolder (plain, for the stand-in game).
package com.morecubic.port1201;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** A registry entry made when its register is filled; get() answers it from then on. */
public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    T value;

    protected DeferredHolder(ResourceLocation id) { this.id = id; }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("registry entry not made yet: " + id);
        return value;
    }

    public ResourceLocation getId() { return id; }

    @Override
    public String toString() { return "DeferredHolder[" + id + "]"; }
}
