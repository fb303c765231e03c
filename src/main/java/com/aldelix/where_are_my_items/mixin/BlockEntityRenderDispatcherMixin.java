/*
 * Hooks the head of the block entity dispatcher's setupAndRender. When the block entity being
 * drawn sits at LocateTemp.locatePos, it draws a TrackerRenderer marker and a line box in the
 * configured color in the current pose. For the FIRST half of a double chest, the marker is
 * shifted half a block and the box is stretched over both blocks, with the axis chosen from
 * FACING, so that both are centred on the pair.
 */
package com.aldelix.where_are_my_items.mixin;

import com.aldelix.where_are_my_items.config.WhereAreMyItemsConfig;
import com.aldelix.where_are_my_items.locate.LocateTemp;
import com.aldelix.where_are_my_items.locate.TrackerRenderer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockEntityRenderDispatcher.class)
public abstract class BlockEntityRenderDispatcherMixin {
    private static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Enables the double-chest centring; with false, every located chest keeps the one-block
     * defaults.
     */
    private static boolean renderInMiddle = true;

    @Inject(at = @At("HEAD"), method = "setupAndRender", cancellable = true)
    private static <T extends BlockEntity> void setupAndRender(
            BlockEntityRenderer<T> pRenderer,
            T pBlockEntity,
            float pPartialTick,
            PoseStack poseStack,
            MultiBufferSource pBufferSource,
            CallbackInfo ci
    ) {
        if (pBlockEntity.m_58899_().equals(LocateTemp.locatePos)) {
            Level level = pBlockEntity.m_58904_();
            if (level != null) {
                // Defaults are no shift and a one-block box from 0 to 1 on each axis. These are
                // offsets from the pose the stack already carries.
                Vec3 translation = new Vec3(0.0F, 0.0F, 0.0F);
                AABB aabb = new AABB(
                        new BlockPos(0, 0, 0),
                        new BlockPos(1, 1, 1)
                );

                if (pBlockEntity instanceof ChestBlockEntity && renderInMiddle) {
                    // Only the FIRST half is adjusted; a single chest or the other half keeps the
                    // defaults.
                    DoubleBlockCombiner.BlockType type = ChestBlock.m_51582_(pBlockEntity.m_58900_());

                    if (type == DoubleBlockCombiner.BlockType.FIRST) {
                        // Each of the four branches compares FACING through m_122370_ with an
                        // angle, moves the marker 0.5 toward the partner block and widens the box
                        // to two blocks. For 0, the shift is (0.5,0,0) and the box runs x 0..2, so
                        // its centre x=1 lies on the seam. If no branch matches, the defaults
                        // stay.
                        if (pBlockEntity.m_58900_().m_61143_(FACING).m_122370_(0.0F)) {
                            translation = new Vec3(0.5, 0, 0);
                            aabb = new AABB(
                                    new BlockPos(0, 0, 0),
                                    new BlockPos(2, 1, 1)
                            );
                        } else if (pBlockEntity.m_58900_().m_61143_(FACING).m_122370_(90.0F)) {
                            translation = new Vec3(0, 0, 0.5);
                            aabb = new AABB(
                                    new BlockPos(0, 0, 0),
                                    new BlockPos(1, 1, 2)
                            );
                        } else if (pBlockEntity.m_58900_().m_61143_(FACING).m_122370_(180.0F)) {
                            translation = new Vec3(-0.5, 0, 0);
                            // AABB orders each corner pair itself, so (1..-1) gives x -1..1, whose
                            // centre 0 lies on the seam with the block on the negative side.
                            aabb = new AABB(
                                    new BlockPos(1, 0, 0),
                                    new BlockPos(-1, 1, 1)
                            );
                        } else if (pBlockEntity.m_58900_().m_61143_(FACING).m_122370_(270.0F)) {
                            translation = new Vec3(0, 0, -0.5);
                            aabb = new AABB(
                                    new BlockPos(0, 0, 1),
                                    new BlockPos(1, 1, -1)
                            );
                        }
                    }
                }

                // The push and pop limit the shift to the marker. The box below is drawn in the
                // unshifted pose, which is why its own offsets already include the stretch.
                poseStack.m_85836_();
                poseStack.m_85837_(translation.f_82479_, translation.f_82480_, translation.f_82481_);
                TrackerRenderer trackerRenderer = new TrackerRenderer();
                trackerRenderer.render(0, poseStack, pBufferSource);
                poseStack.m_85849_();

                // Draws the box edges with the line render type. Each color integer is divided by
                // 255 (for example 255 becomes 1.0), and alpha is converted from double to float.
                LevelRenderer.m_109646_(
                        poseStack,
                        pBufferSource.m_6299_(RenderType.m_110504_()),
                        aabb,
                        WhereAreMyItemsConfig.LOCATOR_COLOR_R.get() / 255.0f,
                        WhereAreMyItemsConfig.LOCATOR_COLOR_G.get() / 255.0f,
                        WhereAreMyItemsConfig.LOCATOR_COLOR_B.get() / 255.0f,
                        WhereAreMyItemsConfig.LOCATOR_COLOR_A.get().floatValue()
                );

            }
        }
    }
}
