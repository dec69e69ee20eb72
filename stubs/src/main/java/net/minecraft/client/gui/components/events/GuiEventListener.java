// Stand-in for Minecraft's net.minecraft.client.gui.components.events.GuiEventListener (plain, for the stand-in game).
package net.minecraft.client.gui.components.events;

/** Something on a screen that can take input. */
public interface GuiEventListener {
}
