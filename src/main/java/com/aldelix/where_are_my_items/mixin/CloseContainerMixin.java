/*
 * Saves a closed container's contents to the item cache. At the start of onClose, and only for a
 * ContainerScreen whose opening Temp recorded with a known position, it strips the 36 player slots
 * from the menu's items. It passes the rest to CacheUtil, then clears the position so a later
 * close writes nothing.
 */
package com.aldelix.where_are_my_items.mixin;

import com.aldelix.where_are_my_items.Temp;
import com.aldelix.where_are_my_items.cache.CacheUtil;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerScreen.class)
public abstract class CloseContainerMixin {
    @Inject(at = @At("HEAD"), method = "onClose()V")
    public void onClose(CallbackInfo ci) {
        if (Minecraft.m_91087_().f_91080_ instanceof ContainerScreen containerScreen) {
            if (Temp.containerOpened && Temp.containerPos != null) {
                NonNullList<ItemStack> items = containerScreen.m_6262_().m_38927_();
                // drop the player's inventory slots, keeping only the container's
                removeLast(items, 36);

                CacheUtil.writeJsonFile(Temp.containerType, Temp.containerPos, items);
                Temp.containerPos = null;
            }
        }
    }

    private static void cache(List<ItemStack> itemStackList) {
    }

    /**
     * Removes the last num entries, walking backwards so each removal leaves the lower indices
     * still to be visited in place. For example, 63 items with num 36 lose indices 27–62, leaving
     * 27. With assertions off and num above the size, every index passes and the list empties.
     */
    private static void removeLast(List<ItemStack> list, int num) {
        assert num <= list.size();
        int initialSize = list.size();

        for (int i = list.size() - 1; i >= 0; i--) {
            if (i > initialSize - num - 1) {
                list.remove(i);
            }
        }
    }
}
