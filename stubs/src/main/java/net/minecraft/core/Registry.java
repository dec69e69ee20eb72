// Stand-in for Minecraft's net.minecraft.core.Registry (plain, for the stand-in game).
package net.minecraft.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.jetbrains.annotations.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry keeping id to value and value to id. */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    protected final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    protected final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Silently replaces any value under the same id and never refuses, where Minecraft's
     * registries reject additions once frozen.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        T old = byId.put(id, value);
        if (old != null) byValue.remove(old);
        byValue.put(value, id);
        return value;
    }

    @Nullable public ResourceLocation m_7981_(T value) { return byValue.get(value); }
    @Nullable public T m_7745_(@Nullable ResourceLocation id) { return id == null ? null : byId.get(id); }
    public Optional<T> m_6612_(@Nullable ResourceLocation id) { return Optional.ofNullable(id == null ? null : byId.get(id)); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }

    public Holder.Reference<T> m_246971_(ResourceKey<T> k) {
        T value = byId.get(k.location());
        if (value == null) throw new IllegalStateException("nothing registered in " + key + " under " + k);
        return new Holder.Reference<>(k, value);
    }

    @Override public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
