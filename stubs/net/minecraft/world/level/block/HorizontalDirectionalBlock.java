// Stand-in for Minecraft 1.20.1's HorizontalDirectionalBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class HorizontalDirectionalBlock extends Block {
    public static final DirectionProperty f_54117_ = new DirectionProperty(); // FACING
}
