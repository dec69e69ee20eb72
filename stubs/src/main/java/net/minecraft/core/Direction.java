// Stand-in for Minecraft's net.minecraft.core.Direction (plain, for the stand-in game).
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;

public enum Direction {
    DOWN(-1, 0, -1, 0), UP(-1, 0, 1, 0), NORTH(2, 0, 0, -1), SOUTH(0, 0, 0, 1), WEST(1, -1, 0, 0), EAST(3, 1, 0, 0);

    private final int data2d, dx, dy, dz;

    Direction(int data2d, int dx, int dy, int dz) { this.data2d = data2d; this.dx = dx; this.dy = dy; this.dz = dz; }

    public int m_122416_() { return data2d; }
    public int m_122429_() { return dx; }
    public int getStepY() { return dy; }
    public int m_122431_() { return dz; }
    public float m_122435_() { return (float) ((data2d & 3) * 90); }

    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH;
            default -> throw new IllegalStateException("no turn about the vertical for " + this);
        };
    }

    public Direction m_122428_() { return getClockWise().m_122424_(); }

    public Axis getAxis() { return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z; }

    public static Direction from2DDataValue(int v) {
        // Wraps negatives with floorMod, so -1 gives 3 and EAST; Minecraft's takes the absolute
        // remainder, 1, giving WEST.
        int i = Math.floorMod(v, 4);
        return i == 0 ? SOUTH : i == 1 ? WEST : i == 2 ? NORTH : EAST;
    }

    public static Direction fromYRot(double yRot) { return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5)); }

    public enum Axis { X, Y, Z }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST);

        private final Direction[] faces;

        Plane(Direction... faces) { this.faces = faces; }

        public boolean test(Direction d) { return d != null && Arrays.asList(faces).contains(d); }
        @Override public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
