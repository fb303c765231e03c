// Stand-in for Minecraft 1.20.1's VoxelShape (one box).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB box) {
    // forAllEdges: the box's 12 edges; corner i takes the max on each axis whose bit is set
    public void m_83224_(Shapes.DoubleLineConsumer consumer) {
        double[][] bounds = {{box.minX, box.maxX}, {box.minY, box.maxY}, {box.minZ, box.maxZ}};
        for (int i = 0; i < 8; i++) {
            for (int axis = 0; axis < 3; axis++) {
                int j = i | 1 << axis;
                if (j != i) consumer.consume(bounds[0][i & 1], bounds[1][i >> 1 & 1], bounds[2][i >> 2 & 1], bounds[0][j & 1], bounds[1][j >> 1 & 1], bounds[2][j >> 2 & 1]);
            }
        }
    }
}
