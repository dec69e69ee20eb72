// Stand-in for Minecraft's net.minecraft.ChatFormatting (plain, for the stand-in game): chat colours and formats.
package net.minecraft;

public enum ChatFormatting {
    GRAY('7');

    private final char code;
    ChatFormatting(char code) { this.code = code; }
    @Override public String toString() { return "\u00a7" + code; }
}
