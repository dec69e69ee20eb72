// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor (plain, for the stand-in game).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor f_283930_ = new MapColor(3, 0xC7C7C7);
    public static final MapColor f_283906_ = new MapColor(6, 0xA7A7A7);
    public static final MapColor f_283825_ = new MapColor(13, 0x8F7748);

    public MapColor(int id, int col) { }
}
