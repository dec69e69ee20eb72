// Stand-in for Minecraft's net.minecraft.world.level.SignalGetter (plain, for the stand-in game).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface SignalGetter extends BlockGetter {
    /** Nothing emits redstone power here. */
    default boolean m_276867_(BlockPos pos) { return false; }
}
