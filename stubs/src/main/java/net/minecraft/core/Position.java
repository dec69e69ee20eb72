// Stand-in for Minecraft's net.minecraft.core.Position (plain, for the stand-in game).
package net.minecraft.core;

public interface Position {
    double x();
    double y();
    double z();
}
