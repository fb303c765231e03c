// Stand-in for Minecraft 1.20.1's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public abstract class AbstractWidget {
    public boolean f_93624_ = true; // visible
    protected int x, y, width, height;

    /**
     * Ignores the button and the active flag, unlike the game, which also needs a left click on an
     * active widget.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
        return f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean charTyped(char c) {
        return false;
    }

    public abstract void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick); // render
}
