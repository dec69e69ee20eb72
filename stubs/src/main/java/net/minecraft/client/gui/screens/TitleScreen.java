// Stand-in for Minecraft's net.minecraft.client.gui.screens.TitleScreen (plain, for the stand-in game).
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** The screen shown when no world is open. */
public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.m_237113_("Minecraft"));
    }
}
