// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.DoubleBlockHalf (plain, for the stand-in game).
package net.minecraft.world.level.block.state.properties;

public enum DoubleBlockHalf {
    UPPER, LOWER;

    @Override public String toString() { return name().toLowerCase(); }
}
