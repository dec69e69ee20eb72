// Stand-in for Minecraft's net.minecraft.world.level.block.Mirror (plain, for the stand-in game).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    LEFT_RIGHT, FRONT_BACK;

    /** The turn that mirrors a facing: a half turn when the facing lies across the mirror. */
    public Rotation m_54846_(Direction d) {
        Direction.Axis axis = d.getAxis();
        return (this == LEFT_RIGHT && axis == Direction.Axis.Z) || (this == FRONT_BACK && axis == Direction.Axis.X)
                ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
