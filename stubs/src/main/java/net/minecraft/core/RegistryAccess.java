// Stand-in for Minecraft's net.minecraft.core.RegistryAccess (plain, for the stand-in game).
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    /** Stub: the one access there is here, over the built-in registries. */
    RegistryAccess BUILTIN = new RegistryAccess() {};

    @SuppressWarnings("unchecked")
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return (Registry<E>) BuiltInRegistries.byKey((ResourceKey) key);
    }
}
