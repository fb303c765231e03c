// Stand-in for Minecraft 1.20.1's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Unlike Minecraft's, this screen stores its menu directly and has no slots, drawing or input
 * handling.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private final T menu;

    protected AbstractContainerScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    public T m_6262_() { return menu; } // getMenu

    @Override
    public void m_7379_() { // onClose
        f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
}
