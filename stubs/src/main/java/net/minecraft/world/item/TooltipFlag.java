// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag (plain, for the stand-in game).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() { };
}
