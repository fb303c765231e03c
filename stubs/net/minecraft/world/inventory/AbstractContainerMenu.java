// Stand-in for Minecraft 1.20.1's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /**
     * Bare stacks, not the Slot objects that Minecraft's menu holds.
     */
    private final List<ItemStack> slots;

    protected AbstractContainerMenu(List<ItemStack> slots) {
        this.slots = slots;
    }

    public NonNullList<ItemStack> m_38927_() { return new NonNullList<>(slots); } // getItems
}
