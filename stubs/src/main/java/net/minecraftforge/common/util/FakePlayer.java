// Stand-in for Forge's net.minecraftforge.common.util.FakePlayer (plain, for the stand-in game).
package net.minecraftforge.common.util;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** A server player with no connection, acting for code. */
public class FakePlayer extends ServerPlayer {
    public FakePlayer(MinecraftServer server, ServerLevel level, UUID uuid, String name) {
        super(server, level, uuid, name);
    }
}
