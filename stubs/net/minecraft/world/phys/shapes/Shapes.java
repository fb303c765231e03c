// Stand-in for Minecraft 1.20.1's Shapes.
package net.minecraft.world.phys.shapes;

public class Shapes {
    public interface DoubleLineConsumer {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }
}
