// Stand-in for Forge's net.minecraftforge.common.MinecraftForge (plain, for the stand-in game).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game bus. */
    public static final IEventBus EVENT_BUS = IEventBus.create("forge");
}
