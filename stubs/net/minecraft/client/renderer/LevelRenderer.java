// Stand-in for Minecraft 1.20.1's LevelRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LevelRenderer {
    public final RenderBuffers f_109464_ = new RenderBuffers(); // renderBuffers

    // renderLineBox: the box's 12 edges
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green, float blue, float alpha) {
        PoseStack.Pose pose = poseStack.m_85850_();
        new VoxelShape(box).m_83224_((minX, minY, minZ, maxX, maxY, maxZ) -> {
            // Gives neither end a normal, unlike the game's version, which writes a normal along
            // the edge for each line vertex.
            consumer.m_252986_(pose.m_252922_(), (float) minX, (float) minY, (float) minZ).m_85950_(red, green, blue, alpha).m_5752_();
            consumer.m_252986_(pose.m_252922_(), (float) maxX, (float) maxY, (float) maxZ).m_85950_(red, green, blue, alpha).m_5752_();
        });
    }
}
