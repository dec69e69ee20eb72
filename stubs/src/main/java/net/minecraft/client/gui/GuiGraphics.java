// Stand-in for Minecraft's net.minecraft.client.gui.GuiGraphics (plain, for the stand-in game).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;

/** Draws nothing visible: text is measured through the font and kept, line by line, in {@link #texts}. */
public class GuiGraphics {
    /** Stub member: every line of text drawn through this, in order. */
    public final List<String> texts = new ArrayList<>();

    public GuiGraphics(Minecraft minecraft, MultiBufferSource buffers) {
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = text.getString();
        m_280614_(font, text, x - font.width(s) / 2, y, color, true);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        String s = text.getString();
        texts.add(s);
        return x + font.width(s) + (dropShadow ? 1 : 0);
    }

    public void m_280554_(Font font, FormattedText text, int x, int y, int width, int color) {
        for (String line : font.wrap(text.getString(), width)) {
            texts.add(line);
            y += font.f_92710_;
        }
    }
}
