// Stand-in for Minecraft's net.minecraft.core.Holder (plain, for the stand-in game).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/**
 * Empty here; Minecraft's Holder declares value() among others.
 */
public interface Holder<T> {
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }

        public T m_203334_() { return value; }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
