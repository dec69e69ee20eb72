// Stand-in for Minecraft's net.minecraft.client.Options (plain, for the stand-in game).
package net.minecraft.client;

/** The player's settings. */
public class Options {
    public boolean f_92126_ = true;
}
