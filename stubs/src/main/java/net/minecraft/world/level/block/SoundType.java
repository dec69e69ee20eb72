// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType (plain, for the stand-in game; no sound is played here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType f_56736_ = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType f_56743_ = new SoundType("metal", 1.0F, 1.5F);

    private final String name;

    public SoundType(String name, float volume, float pitch) { this.name = name; }

    @Override public String toString() { return "SoundType{" + name + "}"; }
}
