// Stand-in for Minecraft 1.20.1's BeaconRenderer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class BeaconRenderer {
    public static final ResourceLocation f_112102_ = new ResourceLocation("textures/entity/beacon_beam.png"); // BEAM_LOCATION

    // renderBeaconBeam: the corners of the beam's column over the block at the pose, from yOffset up height blocks,
    // turning once every 40 ticks, and of its wider, faint glow
    public static void m_112184_(PoseStack poseStack, MultiBufferSource bufferSource, ResourceLocation beamLocation, float partialTick,
                                 float textureScale, long gameTime, int yOffset, int height, float[] colors, float beamRadius, float glowRadius) {
        VertexConsumer consumer = bufferSource.m_6299_(new RenderType("beacon_beam"));
        double turn = (Math.floorMod(gameTime, 40) + partialTick) * Math.PI / 20;
        for (int corner = 0; corner < 8; corner++) {
            float radius = corner < 4 ? beamRadius : glowRadius;
            double angle = turn + corner * Math.PI / 2;
            for (int y : new int[] {yOffset, yOffset + height}) {
                consumer.m_252986_(poseStack.m_85850_().m_252922_(), 0.5f + radius * (float) Math.cos(angle), y, 0.5f + radius * (float) Math.sin(angle))
                        .m_85950_(colors[0], colors[1], colors[2], corner < 4 ? 1.0f : 0.125f).m_5752_();
            }
        }
    }
}
