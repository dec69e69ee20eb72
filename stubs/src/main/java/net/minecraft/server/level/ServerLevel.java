// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (plain, for the stand-in game).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The server's copy of the world, with its server's rules, recipes and players. */
public class ServerLevel extends Level {
    private static final Logger LOGGER = LoggerFactory.getLogger("ServerLevel");
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public GameRules m_46469_() {
        return server.m_129900_();
    }

    public RecipeManager m_7465_() {
        return server.m_129894_();
    }

    /** Stub member: where new players appear. */
    public BlockPos spawn() {
        return new BlockPos(0, 64, 0);
    }

    /** The players in this world. */
    public List<ServerPlayer> players() {
        List<ServerPlayer> l = new ArrayList<>();
        for (ServerPlayer p : server.m_6846_().players) if (p.m_9236_() == this) l.add(p);
        return l;
    }

    public void m_8615_(long time) {
    }

    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
    }

    /** No particle is drawn: logged, and the number of players it would reach is answered. */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        LOGGER.debug("particles {} x{} at {} {} {}", particle, count, x, y, z);
        return players().size();
    }
}
