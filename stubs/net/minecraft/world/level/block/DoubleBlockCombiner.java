// Stand-in for Minecraft 1.20.1's DoubleBlockCombiner.
package net.minecraft.world.level.block;

public interface DoubleBlockCombiner {
    enum BlockType { SINGLE, FIRST, SECOND }
}
