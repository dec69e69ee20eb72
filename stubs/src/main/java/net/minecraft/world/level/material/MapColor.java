// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor (plain, for the stand-in game; no map is drawn here).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283930_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283825_ = new MapColor();
}
