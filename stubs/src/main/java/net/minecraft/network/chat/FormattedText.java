// Stand-in for Minecraft's net.minecraft.network.chat.FormattedText (plain, for the stand-in game): a piece of text.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
