// Stand-in for Minecraft's net.minecraft.client.renderer.block.model.BakedQuad (plain, for the stand-in game).
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

/**
 * Four vertices of {@link #STRIDE} ints each: x, y, z (float bits), colour (ABGR), u, v (float bits),
 * packed light, packed normal (signed bytes x, y, z).
 */
public class BakedQuad {
    public static final int STRIDE = 8;

    protected final int[] vertices;

    public BakedQuad(int[] vertices, int tintIndex, Direction direction, TextureAtlasSprite sprite, boolean shade) {
        this.vertices = vertices;
    }

    public int[] getVertices() {
        return vertices;
    }
}
