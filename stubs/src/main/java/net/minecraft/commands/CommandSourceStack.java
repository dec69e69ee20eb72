// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack (plain, for the stand-in game).
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Who runs a command, where. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final Entity entity;
    private final Vec3 position;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, Vec3 position) {
        this.server = server;
        this.level = level;
        this.entity = entity;
        this.position = position;
    }

    /**
     * Always a new stack; Minecraft's returns this one when the entity is unchanged.
     */
    public CommandSourceStack m_81329_(Entity entity) {
        return new CommandSourceStack(server, level, entity, position);
    }

    public CommandSourceStack m_81348_(Vec3 position) {
        return new CommandSourceStack(server, level, entity, position);
    }
}
