// Stand-in for Minecraft 1.20.1's Level: the block states and block entities set in it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private static final BlockState AIR = new BlockState(new Block());

    public final boolean f_46443_; // isClientSide
    public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    public long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /**
     * Unlike Minecraft's, takes no update flags and returns nothing, and always replaces the block
     * entity without neighbour updates.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        states.put(pos, state);
        blockEntities.remove(pos);
        BlockEntity blockEntity = state.m_60734_().newBlockEntity(pos, state, this);
        if (blockEntity != null) blockEntities.put(pos, blockEntity);
    }

    public void removeBlock(BlockPos pos) { setBlock(pos, AIR); }
    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, AIR); } // getBlockState
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); } // getBlockEntity
    public long m_46467_() { return gameTime; } // getGameTime
}
