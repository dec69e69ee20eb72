// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (plain, for the stand-in game).
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;

/** The game's server side: one world (the overworld), its players, rules and a queue of tasks. */
public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final GameRules gameRules;
    private final RecipeManager recipeManager = new RecipeManager();
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerLevel overworld;

    public MinecraftServer(GameRules gameRules) {
        this.gameRules = gameRules;
        overworld = new ServerLevel(this);
    }

    public ServerLevel m_129783_() {
        return overworld;
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public GameRules m_129900_() {
        return gameRules;
    }

    public RecipeManager m_129894_() {
        return recipeManager;
    }

    public Commands m_129892_() {
        return commands;
    }

    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, overworld, null, Vec3.m_82528_(overworld.spawn()));
    }

    public void m_129827_(Difficulty difficulty, boolean forced) {
    }

    /** Queues a task for the server thread, run by {@link #runTasks}. */
    @Override
    public void execute(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    /** Stub member: runs the tasks queued so far (those they queue wait for the next call). */
    public void runTasks() {
        int n;
        synchronized (tasks) {
            n = tasks.size();
        }
        for (int i = 0; i < n; i++) {
            Runnable r;
            synchronized (tasks) {
                r = tasks.poll();
            }
            if (r != null) r.run();
        }
    }

    /** Stub member: one server tick: the queued tasks, then the world (block entity tickers). */
    public void tick() {
        runTasks();
        overworld.tick();
    }
}
