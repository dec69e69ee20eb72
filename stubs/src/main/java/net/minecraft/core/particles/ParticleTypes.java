// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes (plain, for the stand-in game).
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("minecraft:smoke");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType("minecraft:cloud");

    private ParticleTypes() {}
}
