// Stand-in for Minecraft's net.minecraft.world.phys.shapes.VoxelShape (plain, for the stand-in game): a list of boxes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes)); }

    /**
     * Yields the stored boxes unchanged; Minecraft yields boxes merged from its voxel grid.
     */
    public void m_83286_(Shapes.DoubleLineConsumer c) {
        for (AABB b : boxes) c.consume(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ);
    }

    public List<AABB> toAabbs() { return boxes; }
    public boolean isEmpty() { return boxes.isEmpty(); }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
