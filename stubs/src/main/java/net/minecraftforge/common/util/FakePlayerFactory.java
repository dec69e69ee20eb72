// Stand-in for Forge's net.minecraftforge.common.util.FakePlayerFactory (plain, for the stand-in game).
package net.minecraftforge.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
    private static final String NOM = "[Minecraft]";
    private static final UUID ID = UUID.nameUUIDFromBytes(("FakePlayer:" + NOM).getBytes(StandardCharsets.UTF_8));
    private static final Map<ServerLevel, FakePlayer> JOUEURS = new WeakHashMap<>();

    private FakePlayerFactory() {}

    /** One fake player per level, made on first ask. */
    public static synchronized FakePlayer getMinecraft(ServerLevel level) {
        return JOUEURS.computeIfAbsent(level, l -> new FakePlayer(l.m_7654_(), l, ID, NOM));
    }
}
