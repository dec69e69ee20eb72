// Stand-in for Minecraft's net.minecraft.client.gui.components.toasts.ToastComponent (plain, for the stand-in game).
package net.minecraft.client.gui.components.toasts;

/** The pop-up notices: none is ever shown here. */
public class ToastComponent {
    public void m_94919_() {
    }
}
