// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldDimensions (plain, for the stand-in game): which preset made the world.
package net.minecraft.world.level.levelgen;

import net.minecraft.resources.ResourceLocation;

public record WorldDimensions(ResourceLocation preset) {
}
