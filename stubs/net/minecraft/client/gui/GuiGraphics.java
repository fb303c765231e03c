// Stand-in for Minecraft 1.20.1's GuiGraphics: each draw becomes a line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void draw(String what, int x, int y) {
        lines.add(what + " at " + x + "," + y);
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { // blit
        // A texture missing from the classpath throws here, where the game logs it and draws its
        // missing-texture pattern.
        if (getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) throw new IllegalStateException("Missing texture " + texture);
        draw("blit " + texture + " uv " + u + "," + v + " size " + width + "x" + height, x, y);
    }

    public void m_280480_(ItemStack stack, int x, int y) { // renderItem
        if (!stack.isEmpty()) draw("item " + stack, x, y);
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) { // renderItemDecorations
        if (!stack.isEmpty() && stack.m_41613_() != 1) draw("count " + stack.m_41613_(), x, y);
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) { draw("tooltip " + stack, x, y); } // renderTooltip
    public void m_280557_(Font font, Component text, int x, int y) { draw("tooltip " + text.getString(), x, y); } // renderTooltip

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { // drawString
        draw("text " + text.getString(), x, y);
        // Assumes 6 units per character and ignores colour and shadow, where the game measures
        // each glyph with the font.
        return x + 6 * text.getString().length();
    }

    public void m_285978_(RenderType type, int x1, int y1, int x2, int y2, int colorFrom, int colorTo, int z) { // fillGradient
        draw("fill " + type.name() + " to " + x2 + "," + y2 + " color " + Integer.toHexString(colorFrom), x1, y1);
    }
}
