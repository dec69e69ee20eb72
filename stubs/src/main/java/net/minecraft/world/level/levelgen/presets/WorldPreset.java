// Stand-in for Minecraft's net.minecraft.world.level.levelgen.presets.WorldPreset (plain, for the stand-in game).
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.WorldDimensions;

public class WorldPreset {
    private final ResourceLocation id;

    public WorldPreset(ResourceLocation id) { this.id = id; }

    public WorldDimensions m_247748_() { return new WorldDimensions(id); }
}
