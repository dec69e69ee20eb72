// Stand-in for Minecraft's net.minecraft.client.gui.narration.NarratableEntry (plain, for the stand-in game).
package net.minecraft.client.gui.narration;

/** Something the narrator could read; nothing is narrated here. */
public interface NarratableEntry {
}
