// Stand-in for Minecraft's net.minecraft.server.players.PlayerList (plain, for the stand-in game).
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The players on a server. */
public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
    }

    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    /** Stub member: a player joins (replacing one with the same UUID). */
    public void add(ServerPlayer player) {
        players.removeIf(p -> p.m_20148_().equals(player.m_20148_()));
        players.add(player);
    }
}
