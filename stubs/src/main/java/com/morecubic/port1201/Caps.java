// Stand-in for the port library's com.morecubic.port1201.Caps (plain, for the stand-in game).
package com.morecubic.port1201;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Asks a block for a capability: the provider registered for its block entity's type answers, else null. */
public final class Caps {
    private Caps() {}

    private static final Map<BlockCapability<?, ?>, Map<BlockEntityType<?>, BiFunction<?, ?, ?>>> PROVIDERS = new HashMap<>();

    static synchronized void enregistrer(BlockCapability<?, ?> cap, BlockEntityType<?> type, BiFunction<?, ?, ?> provider) {
        PROVIDERS.computeIfAbsent(cap, k -> new HashMap<>()).put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T, C> T get(Level level, BlockCapability<T, C> cap, BlockPos pos, C context) {
        BlockEntity be = level == null ? null : level.m_7702_(pos);
        var provider = be == null ? null : (BiFunction<BlockEntity, C, T>) PROVIDERS.getOrDefault(cap, Map.of()).get(be.getType());
        return provider == null ? null : provider.apply(be, context);
    }
}
