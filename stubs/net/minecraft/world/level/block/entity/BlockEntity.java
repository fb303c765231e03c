// Stand-in for Minecraft 1.20.1's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    // a container's 27 slots
    public final NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
    private final BlockPos pos;
    private final BlockState state;
    private final Level level;

    /**
     * Unlike Minecraft's, takes the level here and no block entity type; Minecraft sets the level
     * later.
     */
    public BlockEntity(BlockPos pos, BlockState state, Level level) {
        this.pos = pos;
        this.state = state;
        this.level = level;
    }

    public BlockPos m_58899_() { return pos; } // getBlockPos
    public BlockState m_58900_() { return state; } // getBlockState
    public Level m_58904_() { return level; } // getLevel
}
