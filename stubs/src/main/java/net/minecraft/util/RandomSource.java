// Stand-in for Minecraft's net.minecraft.util.RandomSource (plain, for the stand-in game), backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float m_188501_();
    int m_188503_(int bound);
    void m_188584_(long seed);

    /**
     * Seeds from a new java.util.Random, not the game's seed generator.
     */
    static RandomSource m_216327_() { return create(new Random().nextLong()); }

    static RandomSource create(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            public float m_188501_() { return r.nextFloat(); }
            public int m_188503_(int bound) { return r.nextInt(bound); }
            public void m_188584_(long s) { r.setSeed(s); }
        };
    }
}
