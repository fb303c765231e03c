// Stand-in for Minecraft 1.20.1's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); } // builder

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) { // mouseClicked
        if (!super.m_6375_(mouseX, mouseY, button)) return false;
        onPress.onPress(this);
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { // render
        if (f_93624_) guiGraphics.draw("button " + message.getString(), x, y);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    /**
     * A button built without size() has width and height 0 here, so no click hits it; the game's
     * builder defaults to 150 by 20.
     */
    public record Builder(Button button) {
        public Builder m_252794_(int x, int y) { // pos
            button.x = x;
            button.y = y;
            return this;
        }

        public Builder m_253046_(int width, int height) { // size
            button.width = width;
            button.height = height;
            return this;
        }

        public Button m_253136_() { return button; } // build
    }
}
