/*
 * Hooks the chest block's use method so that, when level.f_46443_ is true, the opened chest's kind
 * and position are written into the shared static fields of Temp before the block's own handling
 * runs. For the SECOND half of a double chest, the position is first moved one step based on the
 * chest's facing, so both halves report one position. A pending LocateTemp.locatePos equal to that
 * position is cleared.
 */
package com.aldelix.where_are_my_items.mixin;

import com.aldelix.where_are_my_items.Temp;
import com.aldelix.where_are_my_items.locate.LocateTemp;
import com.aldelix.where_are_my_items.util.ContainerType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChestBlock.class)
public abstract class OpenChestMixin {

    /**
     * Shadowed static facing property of ChestBlock, read through m_61143_ to choose the offset
     * below.
     */
    @Shadow @Final public static DirectionProperty f_51478_;

    /**
     * Runs at the head and never cancels through cir, so the block's own use logic still runs
     * afterwards.
     */
    @Inject(at = @At("HEAD"), method = "use")
    public void use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        if (level.f_46443_) {

            DoubleBlockCombiner.BlockType type = ChestBlock.m_51582_(state);

            // The second half of a double chest is stored under the first half's position
            if (type == DoubleBlockCombiner.BlockType.SECOND) {
                // If none of the four angle checks match, pos is left unchanged.
                if (state.m_61143_(f_51478_).m_122370_(0)) {
                    pos = pos.m_122030_(-1);
                } else if (state.m_61143_(f_51478_).m_122370_(90)) {
                    pos = pos.m_122020_(-1);
                } else if (state.m_61143_(f_51478_).m_122370_(180)) {
                    pos = pos.m_122025_(-1);
                } else if (state.m_61143_(f_51478_).m_122370_(270)) {
                    pos = pos.m_122013_(-1);
                }
            }

            // FIRST and SECOND both count as a double chest; any other block type is recorded as a
            // single chest.
            if (type == DoubleBlockCombiner.BlockType.FIRST || type == DoubleBlockCombiner.BlockType.SECOND) {
                Temp.containerType = ContainerType.DOUBLE_CHEST;
            } else {
                Temp.containerType = ContainerType.SINGLE_CHEST;
            }

            Temp.containerOpened = true;
            Temp.containerPos = pos;

            // Uses the adjusted pos, so opening either half of a double chest clears a target
            // stored at the first half.
            if (LocateTemp.locatePos != null && LocateTemp.locatePos.equals(pos)) {
                LocateTemp.locatePos = null;
            }
        }
    }
}
