// Stand-in for the port library's com.morecubic.port1201.ClientTickEvent (plain, for the stand-in game).
package com.morecubic.port1201;

import net.minecraftforge.eventbus.api.Event;

/** The client tick, on the game bus (MinecraftForge.EVENT_BUS). */
public abstract class ClientTickEvent extends Event {
    /** Posted by the host at the end of each client tick. */
    public static class Post extends ClientTickEvent {}
}
