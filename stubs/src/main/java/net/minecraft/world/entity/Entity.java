// Stand-in for Minecraft's net.minecraft.world.entity.Entity (plain, for the stand-in game).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected Level level;
    private double x, y, z;
    public float yRot, xRot;
    /**
     * A random UUID here, where the game draws it from the entity's own random source.
     */
    private UUID uuid = UUID.randomUUID();
    private boolean removed;
    private boolean shiftKeyDown;

    protected Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_6021_(double x, double y, double z) { setPos(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274446_(m_20182_()); }
    /**
     * The same size for every entity type here, where the game takes width and height from each
     * entity's dimensions.
     */
    public float getBbWidth() { return 0.6f; }
    public float getBbHeight() { return 1.8f; }
    public AABB getBoundingBox() {
        double w = getBbWidth() / 2;
        return new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
    }
    /** The horizontal direction of this entity's yaw. */
    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public UUID m_20148_() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public void m_146870_() { removed = true; }
    public boolean isRemoved() { return removed; }

    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    @Override public String toString() {
        return getClass().getSimpleName() + "[" + String.format(java.util.Locale.ROOT, "%.2f, %.2f, %.2f", x, y, z) + "]";
    }
}
