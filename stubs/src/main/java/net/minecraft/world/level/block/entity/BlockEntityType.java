// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntityType (plain, for the stand-in game).
package net.minecraft.world.level.block.entity;

import org.jetbrains.annotations.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** A registered type: the blocks make their own block entities here (EntityBlock.m_142194_). */
public class BlockEntityType<T extends BlockEntity> {
    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>();
        }

        /** The data-fixer type is not used here; the mod passes null. */
        public BlockEntityType<T> m_58966_(@Nullable Object dataType) { return new BlockEntityType<>(); }
    }
}
