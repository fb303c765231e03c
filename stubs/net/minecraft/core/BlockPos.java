// Stand-in for Minecraft 1.20.1's BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(m_123341_() + x, m_123342_() + y, m_123343_() + z); }
    /**
     * Changes only x and z; unlike Minecraft's, this stub's Direction has no UP or DOWN.
     */
    public BlockPos relative(Direction direction, int n) { return offset(direction.stepX * n, 0, direction.stepZ * n); }
    public BlockPos m_122013_(int n) { return relative(Direction.NORTH, n); } // north
    public BlockPos m_122020_(int n) { return relative(Direction.SOUTH, n); } // south
    public BlockPos m_122025_(int n) { return relative(Direction.WEST, n); } // west
    public BlockPos m_122030_(int n) { return relative(Direction.EAST, n); } // east
}
