// Stand-in for Minecraft's net.minecraft.core.particles.ParticleOptions (plain, for the stand-in game).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
