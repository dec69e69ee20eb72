// Stand-in for Minecraft's net.minecraft.ChatFormatting (plain, for the stand-in game): chat colours and formats.
package net.minecraft;

public enum ChatFormatting {
    GRAY
}
