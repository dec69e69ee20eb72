// Stand-in for Minecraft's net.minecraft.world.Difficulty (plain, for the stand-in game).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;
}
