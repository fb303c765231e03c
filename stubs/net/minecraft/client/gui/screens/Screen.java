// Stand-in for Minecraft 1.20.1's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    protected final Component f_96539_; // title
    protected Minecraft f_96541_; // minecraft
    public int f_96543_, f_96544_; // width, height
    protected Font f_96547_; // font
    private final List<AbstractWidget> children = new ArrayList<>(), renderables = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.font;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() { } // init
    public void m_86600_() { } // tick
    public void m_7379_() { f_96541_.m_91152_(null); } // onClose
    /**
     * Records a line instead of filling the screen as Minecraft does, with a gradient in a world
     * or dirt otherwise.
     */
    public void m_280273_(GuiGraphics guiGraphics) { guiGraphics.draw("background", 0, 0); } // renderBackground
    protected <T extends AbstractWidget> T m_142416_(T widget) { renderables.add(widget); return m_7787_(widget); } // addRenderableWidget

    protected <T extends AbstractWidget> T m_7787_(T widget) { // addWidget
        children.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { // render
        for (AbstractWidget widget : renderables) widget.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    // mouseClicked: the first child that takes the click gets the focus
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : children) {
            if (widget.m_6375_(mouseX, mouseY, button)) {
                focused = widget;
                return true;
            }
        }
        return false;
    }

    public boolean charTyped(char c) {
        return focused != null && focused.charTyped(c);
    }
}
