// Stand-in for Minecraft's net.minecraft.core.particles.SimpleParticleType (plain, for the stand-in game).
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private final String name;

    public SimpleParticleType(String name) { super(false); this.name = name; }

    @Override public String toString() { return name; }
}
