// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlasSprite (plain, for the stand-in game).
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A blank placeholder sprite covering the whole atlas (u and v from 0 to 1). */
public class TextureAtlasSprite {
    private final float u0 = 0f, u1 = 1f, v0 = 0f, v1 = 1f;

    public TextureAtlasSprite(ResourceLocation atlas, ResourceLocation name) {
    }

    /** u at a sixteenth of the sprite's width, 0 to 16. */
    public float m_118367_(double u) {
        return u0 + (u1 - u0) * (float) u / 16f;
    }

    public float m_118393_(double v) {
        return v0 + (v1 - v0) * (float) v / 16f;
    }
}
