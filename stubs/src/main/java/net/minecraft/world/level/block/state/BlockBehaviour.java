// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour (plain, for the stand-in game).
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.air ? Shapes.m_83040_() : Shapes.m_83144_();
    }

    public RenderShape m_7514_(BlockState state) { return properties.air ? RenderShape.INVISIBLE : RenderShape.MODEL; }

    /** The old state's block is told it goes; its block entity goes with it when the block changes. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    public boolean m_7278_(BlockState state) { return false; }
    public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }

    /**
     * Only light emission, no-loot and air are kept here; the other setters ignore their
     * arguments, unlike the game, where they set map colour, strength, sound, occlusion and the
     * tool needed for drops.
     */
    public static class Properties {
        ToIntFunction<BlockState> lightEmission = s -> 0;
        boolean noLootTable, replaceable, air;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor c) { return this; }
        public Properties m_60913_(float destroy, float resist) { return this; }
        public Properties m_60918_(SoundType s) { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60999_() { return this; }
        public Properties m_222994_() { noLootTable = true; return this; }
        /** Stub: the properties of air (replaceable, nothing drawn, no loot). */
        public Properties air() { air = true; replaceable = true; noLootTable = true; return this; }
        public boolean hasLootTable() { return !noLootTable; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

        protected abstract BlockState asState();

        public Block m_60734_() { return owner; }
        public boolean m_60713_(Block block) { return owner == block; }
        public boolean isAir() { return owner.properties().air; }
        public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
        public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(asState(), rotation); }
        /**
         * Only the replaceable flag counts here; the game also refuses when the item in hand is
         * this block's own item.
         */
        public boolean m_60629_(BlockPlaceContext context) { return owner.properties().replaceable; }
        public int m_60674_(Level level, BlockPos pos) { return owner.m_6782_(asState(), level, pos); }
        public int getLightEmission() { return owner.properties().lightEmission.applyAsInt(asState()); }

        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return owner.m_6227_(asState(), level, hit.getBlockPos(), player, hand, hit);
        }
    }
}
