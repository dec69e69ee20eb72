// Stand-in for Minecraft's net.minecraft.world.level.SignalGetter (plain, for the stand-in game).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;

public interface SignalGetter extends BlockGetter {
    /** The redstone block is the one signal source here: true when one of the six neighbours is one. */
    default boolean m_276867_(BlockPos pos) {
        for (Direction d : Direction.values()) {
            if (m_8055_(pos.m_121945_(d)).m_60713_(Blocks.REDSTONE_BLOCK)) return true;
        }
        return false;
    }
}
