// Stand-in for Minecraft's net.minecraft.client.renderer.LightTexture (plain, for the stand-in game).
package net.minecraft.client.renderer;

/** Packed light: block light in bits 4-7, sky light in bits 20-23. */
public class LightTexture {
    private LightTexture() {}

    public static int m_109885_(int block, int sky) {
        return block << 4 | sky << 20;
    }

    public static int m_109894_(int packedLight) {
        return (packedLight >>> 20) & 0xF;
    }
}
