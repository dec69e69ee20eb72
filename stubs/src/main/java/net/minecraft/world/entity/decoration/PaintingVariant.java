// Stand-in for Minecraft's net.minecraft.world.entity.decoration.PaintingVariant (plain, for the stand-in game).
package net.minecraft.world.entity.decoration;

public class PaintingVariant {
    public PaintingVariant(int width, int height) { }
}
