// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (plain, for the stand-in game).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Only these seven blocks are registered, all with bare properties; only air is marked, unlike the
 * game's blocks with their own strength and sounds.
 */
public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air()));
    public static final Block f_50058_ = register("glass", new Block(Properties.m_284310_()));
    public static final Block f_50287_ = register("white_terracotta", new Block(Properties.m_284310_()));
    public static final Block f_50470_ = register("smooth_stone", new Block(Properties.m_284310_()));
    public static final Block f_50484_ = register("spruce_door", new DoorBlock(Properties.m_284310_()));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.m_284310_()));
    public static final Block f_50741_ = register("spruce_planks", new Block(Properties.m_284310_()));

    private Blocks() {}

    private static Block register(String name, Block block) {
        return BuiltInRegistries.f_256975_.register(new ResourceLocation("minecraft", name), block);
    }
}
