// Stand-in for Minecraft's net.minecraft.world.level.levelgen.WorldOptions (plain, for the stand-in game).
package net.minecraft.world.level.levelgen;

public record WorldOptions(long seed, boolean generateStructures, boolean generateBonusChest) {
}
