// Stand-in for Minecraft's net.minecraft.world.entity.decoration.PaintingVariant (plain, for the stand-in game).
package net.minecraft.world.entity.decoration;

public class PaintingVariant {
    private final int width, height;

    public PaintingVariant(int width, int height) { this.width = width; this.height = height; }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
