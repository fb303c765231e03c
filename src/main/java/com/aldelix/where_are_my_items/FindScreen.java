/*
 * Client-side screen that lists cached containers whose contents match a typed search, showing up
 * to six rows. A periodic method re-reads the cache through CacheUtil and filters it by the search
 * text. It stores the matches in results and switches the pre-built LOCATE buttons on or off to
 * match. The drawing methods and the click handler read that same results list with the same
 * 19-pixel row layout, so each row's icons, tooltips, click box and button line up.
 */
package com.aldelix.where_are_my_items;

import com.aldelix.where_are_my_items.cache.CacheUtil;
import com.aldelix.where_are_my_items.cache.ChestCache;
import com.aldelix.where_are_my_items.locate.LocateTemp;
import com.aldelix.where_are_my_items.util.ContainerType;
import com.aldelix.where_are_my_items.util.RenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FindScreen extends Screen {
    public static final ResourceLocation texture = new ResourceLocation("where_are_my_items:textures/screens/find_screen.png");

    public static final int screenWidth = 198;
    public static final int screenHeight = 162;

    /**
     * Fixed at setup: exactly this many LOCATE buttons are created, and every loop over results
     * stops here even when more containers match.
     */
    private static final int MAX_RESULTS = 6;

    private int leftPos;
    private int topPos;

    private EditBox searchField;

    /**
     * Copied into the search box at setup so the screen can open with a search already filled in;
     * empty by default.
     */
    private String searchStart = "";

    /**
     * Replaced on every refresh in m_86600_; until the first refresh it is empty, so no rows are
     * drawn or clickable.
     */
    private List<ChestCache> results = new ArrayList<>();

    private List<Button> buttons = new ArrayList<>();

    public FindScreen() {
        super(Component.m_237113_("Find Items"));
    }

    public FindScreen(String search) {
        super(Component.m_237113_("Find Items"));
        searchStart = search;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The panel origin is half the spare space on each axis; e.g. 400 gives leftPos (400 -
        // 198) / 2 = 101.
        this.leftPos = (this.f_96543_ - FindScreen.screenWidth) / 2;
        this.topPos = (this.f_96544_ - FindScreen.screenHeight) / 2;

        this.searchField = new EditBox(this.f_96547_, this.leftPos + 49, this.topPos + 11, 100, 13, CommonComponents.f_237098_);
        searchField.m_257771_(Component.m_237113_("Search items").m_130940_(ChatFormatting.DARK_GRAY));
        this.m_7787_(this.searchField);

        searchField.m_94144_(searchStart);

        // for each finding in results, render button to locate
        for (int i = 0; i < MAX_RESULTS; i++) {
            // The lambda can capture only effectively final locals, so this copy ties each button
            // to its own row index.
            int finalI = i;
            // Buttons sit one pixel below the row icons (topPos + 30 + i * 19 versus + 29); e.g.
            // row 2's button starts at topPos + 68.
            Button newButton = this.m_142416_(Button.m_253074_(Component.m_237113_("LOCATE"), (button) -> {
                        this.setLocator(finalI);
                        f_96541_.f_91074_.m_6915_();
                    }).m_252794_(leftPos + 120, topPos + 30 + i * 19).m_253046_(56, 14).m_253136_()
            );
            buttons.add(newButton);
        }
    }

    private void setLocator(int i) {
        // Assumes row i exists in results; m_86600_ switches off buttons for rows past the result
        // count.
        LocateTemp.locatePos = new BlockPos(results.get(i).getX(), results.get(i).getY(), results.get(i).getZ());
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int startX = leftPos;
        int startY = topPos;

        if (button ==0) {
            for (int i = 0; i < Math.min(results.size(), MAX_RESULTS); i++) {
                ChestCache chest = results.get(i);
                // Same 16x16 box as the second row icon, so clicking that icon opens a
                // FakeContainerScreen for the row's container, carrying the current search text.
                if (RenderUtil.isMouseWithin((int) mouseX, (int) mouseY, startX + 40, startY + 29 + i*19, 16, 16)) {
                    f_96541_.f_91074_.m_6915_();
                    Minecraft.m_91087_().m_91152_(new FakeContainerScreen(chest, searchField.m_94155_()));
                }

            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        searchField.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        int startX = leftPos;
        int startY = topPos;

        // Hovering a row's first icon shows the container's coordinates as "x, y, z", and hovering
        // its second icon shows a hint to click it.
        for (int i = 0; i < Math.min(results.size(), MAX_RESULTS); i++) {
            ChestCache chest = results.get(i);
            if (RenderUtil.isMouseWithin(mouseX, mouseY, startX + 21, startY + 29 + i*19, 16, 16)) {
                String s = chest.getX() + ", " + chest.getY() + ", " + chest.getZ();
                guiGraphics.m_280557_(f_96547_, Component.m_237113_(s), mouseX, mouseY);
            }
            if (RenderUtil.isMouseWithin(mouseX, mouseY, startX + 40, startY + 29 + i*19, 16, 16)) {
                chest.searchByString(searchField.m_94155_());

                // tooltip at mouse location
                int tooltipStartX = startX + 40 + 18;
                int tooltipStartY = startY + 29 + i*19;
                guiGraphics.m_280557_(f_96547_, Component.m_237113_("Click to view contents").m_130940_(ChatFormatting.ITALIC), mouseX, mouseY);
            }
         }
    }


    @Override
    public void m_86600_() {
        super.m_86600_();
        searchField.m_94120_();
        // Empty search text makes ChestCacheData return its whole list, so every cached container
        // appears until text is typed.
        results = CacheUtil.read().searchByString(searchField.m_94155_());
        // hide unused buttons
        int i = Math.min(results.size(), MAX_RESULTS);
        for (int j = 0; j < buttons.size(); j++) {
            if (j < i) buttons.get(j).f_93624_ = true;
            else buttons.get(j).f_93624_ = false;
        }
    }

    @Override
    public void m_280273_(GuiGraphics guiGraphics) {
        super.m_280273_(guiGraphics);

        int startX = leftPos;
        int startY = topPos;

        guiGraphics.m_280218_(FindScreen.texture, startX, startY, 0, 0, screenWidth, screenHeight);

        for (int i = 0; i < Math.min(results.size(), MAX_RESULTS); i++) {
            ChestCache chest = results.get(i);
            guiGraphics.m_280480_(new ItemStack(Items.f_42522_), startX + 21, startY + 29 + i*19);
            // Barrels get one icon and every other container type gets another.
            if (chest.getContainerType() == ContainerType.BARREL) {
                guiGraphics.m_280480_(new ItemStack(Items.f_42768_), startX + 40, startY + 29 + i*19);
            }
            else {
                guiGraphics.m_280480_(new ItemStack(Items.f_42009_), startX + 40, startY + 29 + i*19);
            }
            // A 160-pixel separator drawn 17 pixels below the row's icon top, taken from the
            // one-pixel strip at v = 162, just below the panel image.
            guiGraphics.m_280218_(FindScreen.texture, startX + 19, startY + 46 + i*19, 0, 162, 160, 1);
        }
    }
}
