// Stand-in for Minecraft's net.minecraft.util.Mth (plain, for the stand-in game).
package net.minecraft.util;

public final class Mth {
    private Mth() {}
    /**
     * Exact sine here; the game reads a lookup table.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static float m_14179_(float d, float a, float b) { return a + d * (b - a); }
}
