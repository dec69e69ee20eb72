// Stand-in for Minecraft's net.minecraft.client.gui.components.Renderable (plain, for the stand-in game).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

@FunctionalInterface
public interface Renderable {
    void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
