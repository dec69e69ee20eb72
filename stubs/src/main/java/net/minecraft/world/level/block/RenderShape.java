// Stand-in for Minecraft's net.minecraft.world.level.block.RenderShape (plain, for the stand-in game).
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }
