// Stand-in for Minecraft's net.minecraft.world.level.block.SoundType (plain, for the stand-in game; no sound is played here).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType();
    public static final SoundType f_56743_ = new SoundType();
}
