// Stand-in for Minecraft's net.minecraft.network.protocol.Packet (plain, for the stand-in game): no network here.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {}
