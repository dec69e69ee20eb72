// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity (plain, for the stand-in game).
package net.minecraft.world.level.block.entity;

import org.jetbrains.annotations.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }
    public BlockPos m_58899_() { return f_58858_; }
    public BlockState m_58900_() { return blockState; }
    @Nullable public Level m_58904_() { return f_58857_; }

    /** Stub: set by the level that holds it. */
    public void setLevel(Level level) { f_58857_ = level; }
    /** Stub: the level keeps this up to date when the block's state changes. */
    public void setBlockState(BlockState state) { blockState = state; }

    public void m_142466_(CompoundTag tag) {}
    protected void m_183515_(CompoundTag tag) {}

    /** Stub: the block entity's own data (what {@code m_183515_} writes). */
    public final CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public CompoundTag m_5995_() { return new CompoundTag(); }

    @Nullable public Packet<ClientGamePacketListener> m_58483_() { return null; }

    public void m_6596_() {
        if (f_58857_ != null) f_58857_.m_46717_(f_58858_, blockState.m_60734_());
    }

    public boolean isRemoved() { return removed; }
    public void setRemoved() { removed = true; }
    public void clearRemoved() { removed = false; }

    /** Forge: the box the renderer draws in. */
    public AABB getRenderBoundingBox() { return new AABB(f_58858_); }
}
