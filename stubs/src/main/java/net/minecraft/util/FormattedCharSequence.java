// Stand-in for Minecraft's net.minecraft.util.FormattedCharSequence (plain, for the stand-in game): one laid-out line of text.
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();

    static FormattedCharSequence of(String text) { return () -> text; }
}
