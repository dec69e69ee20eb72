// Stand-in for Minecraft's net.minecraft.client.gui.screens.Overlay (plain, for the stand-in game).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Renderable;

/** Something drawn over everything (the loading overlay); none is shown here. */
public abstract class Overlay implements Renderable {
}
