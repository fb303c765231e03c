// Stand-in for Minecraft 1.20.1's BarrelBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BarrelBlockEntity extends BlockEntity {
    /**
     * Takes the level up front; the game's constructor has only position and state.
     */
    public BarrelBlockEntity(BlockPos pos, BlockState state, Level level) {
        super(pos, state, level);
    }
}
