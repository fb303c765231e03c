// Stand-in for Minecraft 1.20.1's BarrelBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BarrelBlock extends Block {
    public static final DirectionProperty f_49042_ = new DirectionProperty(); // FACING

    /**
     * Takes the level too, unlike Minecraft's newBlockEntity, which takes only the position and
     * state.
     */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state, Level level) { return new BarrelBlockEntity(pos, state, level); }
}
