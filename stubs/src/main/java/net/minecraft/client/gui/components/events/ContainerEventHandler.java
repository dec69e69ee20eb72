// Stand-in for Minecraft's net.minecraft.client.gui.components.events.ContainerEventHandler (plain, for the stand-in game).
package net.minecraft.client.gui.components.events;

import java.util.List;

/** Holds other listeners and hands input on to them. */
public interface ContainerEventHandler extends GuiEventListener {
    List<? extends GuiEventListener> m_6702_();

    @Override
    default boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener l : m_6702_()) {
            if (l.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }
}
