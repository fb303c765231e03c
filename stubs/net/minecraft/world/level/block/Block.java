// Stand-in for Minecraft 1.20.1's Block (a chest-like container's too).
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block {
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state, Level level) { return null; }
    // a container's slots: its block entity's
    protected List<ItemStack> slots(BlockState state, Level level, BlockPos pos) { return level.m_7702_(pos).items; }

    // a container opens its screen over its slots and the player's inventory
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Any block opens a screen here; Minecraft's Block.use returns PASS.
        Minecraft.m_91087_().m_91152_(new ContainerScreen(new ChestMenu(slots(state, level, pos), player.inventory), Component.m_237113_("Container")));
        return InteractionResult.SUCCESS;
    }
}
