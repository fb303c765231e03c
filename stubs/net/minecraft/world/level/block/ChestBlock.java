// Stand-in for Minecraft 1.20.1's ChestBlock.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block {
    public static final DirectionProperty f_51478_ = HorizontalDirectionalBlock.f_54117_; // FACING
    // the chest type that a double chest's halves carry
    public static final Property<DoubleBlockCombiner.BlockType> TYPE = new Property<>();

    /**
     * Minecraft's getBlockType maps a ChestType of SINGLE, LEFT or RIGHT instead.
     */
    public static DoubleBlockCombiner.BlockType m_51582_(BlockState state) { return state.m_61143_(TYPE); } // getBlockType
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state, Level level) { return new ChestBlockEntity(pos, state, level); }

    // a double chest's: its FIRST half's, then its SECOND's; the FIRST lies clockwise of the SECOND from their facing
    @Override
    protected List<ItemStack> slots(BlockState state, Level level, BlockPos pos) {
        DoubleBlockCombiner.BlockType type = m_51582_(state);
        if (type == DoubleBlockCombiner.BlockType.SINGLE) return super.slots(state, level, pos);
        Direction toFirst = Direction.values()[(state.m_61143_(f_51478_).ordinal() + 1) % 4];
        BlockPos first = type == DoubleBlockCombiner.BlockType.FIRST ? pos : pos.relative(toFirst, 1);
        List<ItemStack> slots = new ArrayList<>(level.m_7702_(first).items);
        slots.addAll(level.m_7702_(first.relative(toFirst, -1)).items);
        return slots;
    }
}
