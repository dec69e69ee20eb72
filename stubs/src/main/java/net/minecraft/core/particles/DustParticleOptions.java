// Stand-in for Minecraft's net.minecraft.core.particles.DustParticleOptions (plain, for the stand-in game).
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;
    private final float scale;

    /**
     * Scale is kept unclamped here; Minecraft's clamps it to 0.01 to 4.
     */
    public DustParticleOptions(Vector3f color, float scale) { this.color = color; this.scale = scale; }

    @Override public String toString() { return "minecraft:dust " + color.x() + " " + color.y() + " " + color.z() + " " + scale; }
}
