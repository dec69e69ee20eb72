// Stand-in for Minecraft's net.minecraft.world.Difficulty (plain, for the stand-in game).
package net.minecraft.world;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public int getId() { return ordinal(); }
    public static Difficulty byId(int id) { return values()[Math.floorMod(id, 4)]; }
}
