// Stand-in for Minecraft's net.minecraft.client.renderer.texture.OverlayTexture (plain, for the stand-in game).
package net.minecraft.client.renderer.texture;

/** Packed overlay coordinates (u in the low 16 bits, v in the high). */
public class OverlayTexture {
    public static final int f_118083_ = pack(0, 10);

    private OverlayTexture() {}

    public static int pack(int u, int v) {
        return u | v << 16;
    }
}
