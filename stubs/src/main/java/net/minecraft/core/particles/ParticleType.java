// Stand-in for Minecraft's net.minecraft.core.particles.ParticleType (plain, for the stand-in game).
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    public ParticleType(boolean overrideLimiter) {}
}
