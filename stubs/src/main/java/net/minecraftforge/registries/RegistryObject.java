// Stand-in for Forge's net.minecraftforge.registries.RegistryObject (plain, for the stand-in game).
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    public ResourceLocation getId() { return id; }

    @Override
    public T get() {
        // Throws IllegalStateException here, where Forge's RegistryObject throws
        // NullPointerException.
        if (value == null) throw new IllegalStateException("registry object not present yet: " + id);
        return value;
    }
}
