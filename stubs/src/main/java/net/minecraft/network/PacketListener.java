// Stand-in for Minecraft's net.minecraft.network.PacketListener (plain, for the stand-in game).
package net.minecraft.network;

public interface PacketListener {}
