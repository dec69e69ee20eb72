// Stand-in for Minecraft's net.minecraft.world.level.GameType (plain, for the stand-in game).
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;
}
