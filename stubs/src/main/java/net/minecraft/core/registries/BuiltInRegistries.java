// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries (plain, for the stand-in game).
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, Registry<?>> ALL = new HashMap<>();
    public static final DefaultedRegistry<Block> f_256975_ = put(new DefaultedRegistry<>(Registries.BLOCK, new ResourceLocation("minecraft", "air")));
    public static final DefaultedRegistry<Item> f_257033_ = put(new DefaultedRegistry<>(Registries.f_256913_, new ResourceLocation("minecraft", "air")));

    static {
        // The vanilla constants register themselves when their classes load.
        for (String c : new String[] {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                "net.minecraft.world.level.levelgen.presets.WorldPresets"}) {
            try {
                Class.forName(c, true, BuiltInRegistries.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                // not there in this build
            }
        }
    }

    private BuiltInRegistries() {}

    private static <R extends Registry<?>> R put(R r) {
        ALL.put(r.key().location(), r);
        return r;
    }

    /** Stub: the registry of any registry key, created on first ask. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key.location(), k -> new Registry<>(key));
    }
}
