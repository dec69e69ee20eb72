// Stand-in for Minecraft's net.minecraft.world.level.LevelWriter (plain, for the stand-in game).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    boolean m_7471_(BlockPos pos, boolean isMoving);
    boolean m_46961_(BlockPos pos, boolean dropBlock);
}
