// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (plain, for the stand-in game).
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

/** The client's copy of the world. */
public class ClientLevel extends Level {
    public ClientLevel() {
        super(true);
    }
}
