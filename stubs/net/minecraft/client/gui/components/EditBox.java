// Stand-in for Minecraft 1.20.1's EditBox (a text field).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Component hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void m_257771_(Component hint) { this.hint = hint; } // setHint
    public void m_94144_(String value) { this.value = value; } // setValue
    public String m_94155_() { return value; } // getValue
    public void m_94120_() { } // tick

    @Override
    public boolean charTyped(char c) {
        // Always appends at the end, with no cursor, focus check or Minecraft's 32-character
        // default limit.
        value += c;
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { // render
        guiGraphics.draw("edit box " + (value.isEmpty() ? "hint " + hint.getString() : "'" + value + "'"), x, y);
    }
}
