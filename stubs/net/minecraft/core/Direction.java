// Stand-in for Minecraft 1.20.1's Direction (the horizontal ones, clockwise).
package net.minecraft.core;

public enum Direction {
    /**
     * Minecraft's Direction orders DOWN, UP, NORTH, SOUTH, WEST, EAST.
     */
    NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

    public final int stepX, stepZ;

    Direction(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }

    // isFacingAngle: within 90 degrees of the yaw, where 0 is south and 90 is west
    public boolean m_122370_(float degrees) {
        double yaw = Math.toRadians(degrees);
        return -Math.sin(yaw) * stepX + Math.cos(yaw) * stepZ > 1.0E-6;
    }
}
