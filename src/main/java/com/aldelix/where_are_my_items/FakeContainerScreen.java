/*
 * Shows a read-only preview of one cached container: its panel texture and the stored items in a
 * grid. The constructor picks a 3- or 6-row layout from the cache's container type. m_7856_ then
 * fixes the panel origin, which both drawing methods read. m_88315_ draws the background, title
 * and slots, with hover highlights and tooltips. m_7379_ hands control to a FindScreen that
 * carries the search text this screen was built with.
 */
package com.aldelix.where_are_my_items;

import com.aldelix.where_are_my_items.cache.ChestCache;
import com.aldelix.where_are_my_items.util.ContainerType;
import com.aldelix.where_are_my_items.util.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FakeContainerScreen extends Screen {

    /**
     * Pixel sizes of the panel textures, copied from their top-left corner; the double-chest panel
     * is taller.
     */
    public static final int screenWidth = 176;
    public static final int doubleScreenHeight = 140;
    public static final int singleScreenHeight = 89;

    private final ChestCache chestCache;

    /**
     * Top-left corner of the panel; stays 0 until m_7856_ runs, so all drawing assumes m_7856_ ran
     * first.
     */
    private int leftPos;
    private int topPos;

    /**
     * 6 for DOUBLE_CHEST and 3 for every other type; it limits how many grid rows get drawn.
     */
    public final int ROWS;
    public final int COLUMNS = 9;

    public static final ResourceLocation double_chest = new ResourceLocation("where_are_my_items:textures/screens/fake_container/double.png");
    public static final ResourceLocation single_chest = new ResourceLocation("where_are_my_items:textures/screens/fake_container/single.png");
    protected int slotColor = 0x80FFFFFF;

    private String search;

    public FakeContainerScreen(ChestCache chestCache) {
        super(Component.m_237113_("Container Preview"));
        this.chestCache = chestCache;
        if (chestCache.getContainerType() == ContainerType.DOUBLE_CHEST) ROWS = 6;
        else ROWS = 3;
        // With no search given, an empty string is kept, so m_7379_ never passes null to
        // FindScreen.
        this.search = "";
    }

    public FakeContainerScreen(ChestCache chestCache, String search) {
        super(Component.m_237113_("Container Preview"));
        this.chestCache = chestCache;
        if (chestCache.getContainerType() == ContainerType.DOUBLE_CHEST) ROWS = 6;
        else ROWS = 3;
        this.search = search;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Offsets the panel by half the spare room, e.g. f_96543_ 400 gives (400 - 176) / 2 = 112.
        this.leftPos = (this.f_96543_ - FakeContainerScreen.screenWidth) / 2;
        if (chestCache.getContainerType() == ContainerType.DOUBLE_CHEST) this.topPos = (this.f_96544_ - FakeContainerScreen.doubleScreenHeight) / 2;
        else this.topPos = (this.f_96544_ - FakeContainerScreen.singleScreenHeight) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // draw title
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, leftPos+8, topPos+6, 4210752, false);

        // render items
        int row = 0;
        int column = 0;
        // Fills the grid left to right, nine per row, e.g. the tenth stack lands at column 0, row
        // 1, so leftPos+8 and topPos+36.
        for (ItemStack item : chestCache.getShapedItemStackList()) {
            int slotX = leftPos + 8 + 18 * column;
            int slotY = topPos + 18 + 18 * row;

            // render item
            guiGraphics.m_280480_(item, slotX, slotY);
            guiGraphics.m_280370_(this.f_96547_, item, slotX, slotY);

            // item hover
            if (RenderUtil.isMouseWithin(mouseX, mouseY, slotX, slotY, 18, 18)) {
                renderSlotHighlight(guiGraphics, slotX, slotY, 0, slotColor);
                // Stacks whose item is Items.f_41852_ get a highlight but no tooltip.
                if (item.m_41720_() != Items.f_41852_) guiGraphics.m_280153_(f_96547_, item, mouseX, mouseY);
            }

            // index slot
            column++;
            if (column >= COLUMNS) {
                column = 0;
                row++;

                // Stops once the last row is filled, so at most ROWS * 9 stacks (27 or 54) are
                // drawn; any extra stacks are ignored.
                if (row >= ROWS) break;
            }
        }
    }

    @Override
    public void m_280273_(GuiGraphics guiGraphics) {
        super.m_280273_(guiGraphics);

        int startX = leftPos;
        int startY = topPos;

        if (chestCache.getContainerType() == ContainerType.DOUBLE_CHEST) {
            guiGraphics.m_280218_(FakeContainerScreen.double_chest, startX, startY, 0, 0, screenWidth, doubleScreenHeight);
        } else {
            guiGraphics.m_280218_(FakeContainerScreen.single_chest, startX, startY, 0, 0, screenWidth, singleScreenHeight);
        }
    }

    /**
     * Fills a 16x16 square at the slot with the same colour at both gradient ends, so the fill is
     * flat.
     */
    public static void renderSlotHighlight(GuiGraphics pGuiGraphics, int pX, int pY, int pBlitOffset, int color) {
        pGuiGraphics.m_285978_(RenderType.m_286086_(), pX, pY, pX + 16, pY + 16, color, color, pBlitOffset);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // Replaces this screen with a fresh FindScreen, restoring the search text given to the
        // constructor.
        Minecraft.m_91087_().m_91152_(new FindScreen(search));
    }
}
