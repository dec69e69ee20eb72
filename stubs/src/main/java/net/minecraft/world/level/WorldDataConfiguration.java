// Stand-in for Minecraft's net.minecraft.world.level.WorldDataConfiguration (plain, for the stand-in game): no data packs here.
package net.minecraft.world.level;

public record WorldDataConfiguration(String packs) {
    public static final WorldDataConfiguration f_244649_ = new WorldDataConfiguration("vanilla");
}
