/*
 * On each key input event, opens a new FindScreen when FIND_ITEMS_KEY's m_90859_ returns true.
 */
package com.aldelix.where_are_my_items.keybinding;

import com.aldelix.where_are_my_items.FindScreen;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "where_are_my_items")
public class KeyEvents {

    @SubscribeEvent
    public static void findItems(InputEvent.Key event) {

        if (KeyBinding.FIND_ITEMS_KEY.m_90859_()) {
            Minecraft.m_91087_().m_91152_(new FindScreen());
        }
    }
}
