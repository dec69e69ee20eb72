// Stand-in for Minecraft's net.minecraft.world.phys.shapes.CollisionContext (plain, for the stand-in game).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
}
