// Stand-in for Minecraft's net.minecraft.sounds.SoundSource (plain, for the stand-in game).
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS;
}
