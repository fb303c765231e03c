/*
 * Draws the locator beam with the vanilla beacon-beam renderer at the caller's pose, coloured from
 * the client config and animated by the level's game time; a level must be loaded, or reading its
 * time throws a NullPointerException.
 */
package com.aldelix.where_are_my_items.locate;

import com.aldelix.where_are_my_items.config.WhereAreMyItemsConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BeaconRenderer;

public class TrackerRenderer {
    // draws a beacon's beam upward from the block at the current pose, in the locator colour
    public void render(int yOffset, PoseStack poseStack, MultiBufferSource bufferSource) {
        // Each config channel is divided by 255 to give the 0–1 floats the beam takes, so 255
        // becomes 1.0 and 51 becomes 0.2.
        float[] colors = {
                WhereAreMyItemsConfig.LOCATOR_COLOR_R.get() / 255.0f,
                WhereAreMyItemsConfig.LOCATOR_COLOR_G.get() / 255.0f,
                WhereAreMyItemsConfig.LOCATOR_COLOR_B.get() / 255.0f
        };
        long gameTime = Minecraft.m_91087_().f_91073_.m_46467_();
        // A partial tick of 0 turns the beam in whole-tick steps; it rises 1024 blocks from
        // yOffset with a 0.2 core and 0.25 glow radius.
        BeaconRenderer.m_112184_(poseStack, bufferSource, BeaconRenderer.f_112102_, 0.0f, 1.0f, gameTime, yOffset, 1024, colors, 0.2f, 0.25f);
    }
}
