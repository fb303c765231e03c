// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

public record ItemStack(Item m_41720_, int m_41613_) { // item: getItem, count: getCount
    public static final ItemStack EMPTY = new ItemStack(Items.f_41852_, 0);

    public ItemStack(Item item) {
        this(item, 1);
    }

    public boolean isEmpty() { return m_41720_ == Items.f_41852_ || m_41613_ <= 0; }
    // getDisplayName: the name in brackets, which is the item's id here
    public Component m_41611_() { return Component.m_237113_("[" + ForgeRegistries.ITEMS.getKey(m_41720_) + "]"); }
    /**
     * Minecraft prints the id's path only, as "1 chest".
     */
    public String toString() { return m_41613_ + " " + ForgeRegistries.ITEMS.getKey(m_41720_); }
}
