// Stand-in for the port library's com.morecubic.port1201.BlockCapability (plain, for the stand-in game).
package com.morecubic.port1201;

import net.minecraft.resources.ResourceLocation;

/** A capability asked of a block, of type T, with a context C (usually the side). */
public record BlockCapability<T, C>(ResourceLocation name, Class<T> typeClass) {
    public static <T, C> BlockCapability<T, C> create(ResourceLocation name, Class<T> type) {
        return new BlockCapability<>(name, type);
    }
}
