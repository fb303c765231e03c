/*
 * Draws a locator highlight at the position held in LocateTemp.locatePos when the block entity
 * there is a BarrelBlockEntity. It hooks LevelRenderer's renderLevel at both ends. At the start,
 * renderOutline traces a VoxelShape, read from the level at that position, as coloured lines
 * through renderShape. At the end, renderBeacon calls render, which moves the pose stack to the
 * barrel and has a TrackerRenderer draw there. Both paths read the same shared state: the static
 * locatePos, the client level, and colour and toggle values from WhereAreMyItemsConfig.
 */
package com.aldelix.where_are_my_items.mixin;

import com.aldelix.where_are_my_items.config.WhereAreMyItemsConfig;
import com.aldelix.where_are_my_items.locate.LocateTemp;
import com.aldelix.where_are_my_items.locate.TrackerRenderer;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class BarrelTrackerRenderer {
    /**
     * Shadow of LevelRenderer's own RenderBuffers, so both hooks draw into the same buffers the
     * level renderer uses.
     */
    @Shadow @Final
    private RenderBuffers f_109464_;

    @Inject(at = @At("HEAD"), method = "renderLevel")
    private void renderOutline(
            PoseStack pPoseStack,
            float pPartialTick,
            long pFinishNanoTime,
            boolean pRenderBlockOutline,
            Camera pCamera,
            GameRenderer pGameRenderer,
            LightTexture pLightTexture,
            Matrix4f pProjectionMatrix,
            CallbackInfo ci
    ) {
        Level level = Minecraft.m_91087_().f_91073_;
        // Every check must pass before drawing. A null locatePos or level skips the frame, and any
        // block entity other than a BarrelBlockEntity at that position leaves the outline off.
        if (
                LocateTemp.locatePos != null &&
                level != null &&
                level.m_7702_(LocateTemp.locatePos) != null &&
                level.m_7702_(LocateTemp.locatePos) instanceof BarrelBlockEntity
        ) {
            Vec3 cameraPos = pCamera.m_90583_();
            // Offsets are the position's coordinates minus the camera's, so the shape lands
            // camera-relative. For example, x=10 seen from camera x=8.5 is drawn at 1.5. Colour
            // channels are divided by 255 to scale them to 0–1, so 255 gives 1.0 and 128 about
            // 0.502. Alpha is used unscaled.
            renderShape(
                    pPoseStack,
                    f_109464_.m_110104_().m_6299_(RenderType.m_110504_()),
                    level.m_8055_(LocateTemp.locatePos).m_60651_(level, LocateTemp.locatePos, CollisionContext.m_82750_(pCamera.m_90592_())),
                    LocateTemp.locatePos.m_123341_() - cameraPos.f_82479_,
                    LocateTemp.locatePos.m_123342_() - cameraPos.f_82480_,
                    LocateTemp.locatePos.m_123343_() - cameraPos.f_82481_,
                    WhereAreMyItemsConfig.LOCATOR_COLOR_R.get() / 255.0f,
                    WhereAreMyItemsConfig.LOCATOR_COLOR_G.get() / 255.0f,
                    WhereAreMyItemsConfig.LOCATOR_COLOR_B.get() / 255.0f,
                    WhereAreMyItemsConfig.LOCATOR_COLOR_A.get().floatValue()
            );
        }
    }

    @Inject(at = @At("RETURN"), method = "renderLevel")
    private void renderBeacon(
            PoseStack pPoseStack,
            float pPartialTick,
            long pFinishNanoTime,
            boolean pRenderBlockOutline,
            Camera pCamera,
            GameRenderer pGameRenderer,
            LightTexture pLightTexture,
            Matrix4f pProjectionMatrix,
            CallbackInfo ci
    ) {
        // The beacon is drawn after the rest of the level only when RENDER_BARREL_BEACON is on.
        // render also checks CACHE_BARRELS itself, so both toggles must be set.
        if (WhereAreMyItemsConfig.RENDER_BARREL_BEACON.get()) {
            render(pPoseStack, false);
        }
    }

    private static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    private void render(PoseStack pPoseStack, boolean outline) {
        Level level = Minecraft.m_91087_().f_91073_;
        if (
                LocateTemp.locatePos != null && level != null &&
                level.m_7702_(LocateTemp.locatePos) != null &&
                level.m_7702_(LocateTemp.locatePos) instanceof BarrelBlockEntity &&
                WhereAreMyItemsConfig.CACHE_BARRELS.get()
        ) {

            // Unlike renderOutline, the offsets here come from the Vec3 read through the client's
            // f_91074_ rather than from the camera, so the two highlights are computed from
            // different origins.
            Vec3 player = Minecraft.m_91087_().f_91074_.m_146892_();

            // Render beacon
            pPoseStack.m_85836_();

            pPoseStack.m_85837_(
                    LocateTemp.locatePos.m_123341_() - player.f_82479_,
                    LocateTemp.locatePos.m_123342_() - player.f_82480_,
                    LocateTemp.locatePos.m_123343_() - player.f_82481_
            );

            BlockEntity pBlockEntity = level.m_7702_(LocateTemp.locatePos);

            // Stays zero unless the chest branch below picks a half-block shift. A zero
            // translation leaves the draw at the translated position unchanged.
            Vec3 translation = new Vec3(0.0F, 0.0F, 0.0F);

            if (pBlockEntity instanceof ChestBlockEntity) {
                DoubleBlockCombiner.BlockType type = ChestBlock.m_51582_(pBlockEntity.m_58900_());

                // Only the FIRST block type gets a shift. FACING is tested against 0, 90, 180 and
                // 270 in turn, and the first match picks 0.5 along x or z, positive or negative.
                if (type == DoubleBlockCombiner.BlockType.FIRST) {
                    if (pBlockEntity.m_58900_().m_61143_(FACING).m_122370_(0.0F)) {
                        translation = new Vec3(0.5, 0, 0);
                    } else if (pBlockEntity.m_58900_().m_61143_(FACING).m_122370_(90.0F)) {
                        translation = new Vec3(0, 0, 0.5);
                    } else if (pBlockEntity.m_58900_().m_61143_(FACING).m_122370_(180.0F)) {
                        translation = new Vec3(-0.5, 0, 0);
                    } else if (pBlockEntity.m_58900_().m_61143_(FACING).m_122370_(270.0F)) {
                        translation = new Vec3(0, 0, -0.5);
                    }
                }
            }

            if (!outline) {
                pPoseStack.m_85837_(translation.f_82479_, translation.f_82480_, translation.f_82481_);
                // A new TrackerRenderer is made on each call. It draws at the current pose, which
                // by now includes the block offset and the translation.
                TrackerRenderer trackerRenderer = new TrackerRenderer();
                trackerRenderer.render(0, pPoseStack, this.f_109464_.m_110104_());
            }
            else {
                AABB aabb;
                // With a shift, the box is widened along that axis, so translation (0.5, 0, 0)
                // gives a far corner of (2, 1, 1). Without one, it is a single unit cube. The
                // translation is not applied to the pose on this path.
                if (!translation.equals(new Vec3(0, 0, 0))) {
                    aabb = new AABB(
                            new BlockPos(0, 0, 0),
                            new BlockPos((int) (translation.f_82479_ * 2) + 1, 1, (int) (translation.f_82481_ * 2) + 1)
                    );
                }
                else {
                    aabb = new AABB(
                            new BlockPos(0, 0, 0),
                            new BlockPos(1, 1, 1)
                    );
                }

                LevelRenderer.m_109646_(
                        pPoseStack,
                        this.f_109464_.m_110104_().m_6299_(RenderType.m_110504_()),
                        aabb,
                        WhereAreMyItemsConfig.LOCATOR_COLOR_R.get() / 255.0f,
                        WhereAreMyItemsConfig.LOCATOR_COLOR_G.get() / 255.0f,
                        WhereAreMyItemsConfig.LOCATOR_COLOR_B.get() / 255.0f,
                        WhereAreMyItemsConfig.LOCATOR_COLOR_A.get().floatValue()
                );
            }



            pPoseStack.m_85849_();
        }
    }

    /**
     * Turns each six-coordinate callback from m_83224_ into one line segment of two vertices,
     * offset by (pX, pY, pZ), with the given colour.
     */
    private static void renderShape(
            PoseStack pPoseStack,
            VertexConsumer pConsumer,
            VoxelShape pShape,
            double pX,
            double pY,
            double pZ,
            float pRed,
            float pGreen,
            float pBlue,
            float pAlpha
    ) {
        PoseStack.Pose pose = pPoseStack.m_85850_();
        pShape.m_83224_(
                (minX, minY, minZ, maxX, maxY, maxZ) -> {
                    // The normal is the unit direction from min to max. For example, (0,0,0) to
                    // (1,1,0) has length √2, giving (0.707, 0.707, 0).
                    float normalX = (float) (maxX - minX);
                    float normalY = (float) (maxY - minY);
                    float normalZ = (float) (maxZ - minZ);
                    float length = Mth.m_14116_(normalX * normalX + normalY * normalY + normalZ * normalZ);
                    normalX /= length;
                    normalY /= length;
                    normalZ /= length;
                    // Both vertices share the colour and normal. Adding pX, pY and pZ moves the
                    // shape's coordinates into the camera-relative frame computed by the caller.
                    pConsumer.m_252986_(pose.m_252922_(), (float) (minX + pX), (float) (minY + pY), (float) (minZ + pZ))
                            .m_85950_(pRed, pGreen, pBlue, pAlpha)
                            .m_252939_(pose.m_252943_(), normalX, normalY, normalZ)
                            .m_5752_();
                    pConsumer.m_252986_(pose.m_252922_(), (float) (maxX + pX), (float) (maxY + pY), (float) (maxZ + pZ))
                            .m_85950_(pRed, pGreen, pBlue, pAlpha)
                            .m_252939_(pose.m_252943_(), normalX, normalY, normalZ)
                            .m_5752_();
                }
        );
    }
}
