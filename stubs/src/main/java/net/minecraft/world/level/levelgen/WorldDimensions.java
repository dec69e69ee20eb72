// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldDimensions (plain, for the stand-in game): which preset made the world.
package net.minecraft.world.level.levelgen;

import net.minecraft.resources.ResourceLocation;

public record WorldDimensions(ResourceLocation preset) {
    /** Stub: a flat world (the only kind the stand-in game makes). */
    public boolean flat() { return preset.m_135815_().equals("flat"); }
}
