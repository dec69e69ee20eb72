// Stand-in for Minecraft's net.minecraft.world.level.levelgen.presets.WorldPresets (plain, for the stand-in game).
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class WorldPresets {
    public static final ResourceKey<WorldPreset> f_226438_ = register("flat");

    private WorldPresets() {}

    /**
     * Loading this class also puts a WorldPreset in the registry, where Minecraft's WorldPresets
     * only makes the key.
     */
    private static ResourceKey<WorldPreset> register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        BuiltInRegistries.byKey(Registries.f_256729_).register(id, new WorldPreset(id));
        return ResourceKey.create(Registries.f_256729_, id);
    }
}
