// Stand-in for Minecraft's net.minecraft.client.server.IntegratedServer (plain, for the stand-in game).
package net.minecraft.client.server;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.GameRules;

/** The server inside the client, for a single-player world. */
public class IntegratedServer extends MinecraftServer {
    private final Minecraft minecraft;
    /** Stub members: the world's name and its folder under saves/. */
    public final String levelName;
    public final File worldDirectory;

    public IntegratedServer(Minecraft minecraft, String levelName, File worldDirectory, GameRules gameRules) {
        super(gameRules);
        this.minecraft = minecraft;
        this.levelName = levelName;
        this.worldDirectory = worldDirectory;
    }
}
