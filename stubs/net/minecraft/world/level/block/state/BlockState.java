// Stand-in for Minecraft 1.20.1's BlockState.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block m_60734_, Map<Property<?>, Object> values) { // block: getBlock
    public BlockState(Block block) {
        this(block, Map.of());
    }

    public <T> BlockState setValue(Property<T> property, T value) {
        Map<Property<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }

    /**
     * A property the state lacks gives null here, where the game's getValue throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <T> T m_61143_(Property<T> property) { return (T) values.get(property); } // getValue
    // getShape: a full block
    public VoxelShape m_60651_(Level level, BlockPos pos, CollisionContext context) { return new VoxelShape(new AABB(0, 0, 0, 1, 1, 1)); }
}
