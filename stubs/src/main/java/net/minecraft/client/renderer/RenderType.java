// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (plain, for the stand-in game).
package net.minecraft.client.renderer;

/** A named way of drawing; here only a name that buffers are kept by. */
public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout");
    private static final RenderType TRANSLUCENT = new RenderType("translucent");

    private final String name;

    protected RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110463_() {
        return CUTOUT;
    }

    public static RenderType m_110466_() {
        return TRANSLUCENT;
    }

    @Override
    public String toString() {
        return name;
    }
}
