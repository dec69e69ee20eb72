// Stand-in for Minecraft's net.minecraft.client.gui.components.toasts.ToastComponent (plain, for the stand-in game).
package net.minecraft.client.gui.components.toasts;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** The pop-up notices; kept as their titles, never shown. */
public class ToastComponent {
    public final List<Component> toasts = new ArrayList<>();

    public void m_94919_() {
        toasts.clear();
    }
}
