// Stand-in for Minecraft's net.minecraft.core.DefaultedRegistry (plain, for the stand-in game).
package net.minecraft.core;

import org.jetbrains.annotations.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry answering its default value (minecraft:air) for an unknown id, and its default id for an unknown value. */
public class DefaultedRegistry<T> extends Registry<T> {
    private final ResourceLocation defaultKey;

    public DefaultedRegistry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
        super(key);
        this.defaultKey = defaultKey;
    }

    @Override public ResourceLocation m_7981_(T value) {
        ResourceLocation id = super.m_7981_(value);
        return id == null ? defaultKey : id;
    }

    @Override public T m_7745_(@Nullable ResourceLocation id) {
        T value = super.m_7745_(id);
        return value == null ? byId.get(defaultKey) : value;
    }
}
