/*
 * Declares the single find-items key mapping and registers it when Forge fires the key-mapping
 * registration event. KeyEvents polls this same static instance.
 */
package com.aldelix.where_are_my_items.keybinding;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class KeyBinding {
    public static final String KEY_CATEGORY = "key.category.where_are_my_items.where_are_my_items";
    public static final String KEY_FIND_ITEMS = "key.where_are_my_items.find_items";

    // 342 - left alt
    public static final KeyMapping FIND_ITEMS_KEY = new KeyMapping(KEY_FIND_ITEMS, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, 342, KEY_CATEGORY);

    /**
     * Subscribes on the MOD bus and only on the client, because the key-mapping registration event
     * is posted there rather than on the game bus used by KeyEvents.
     */
    @Mod.EventBusSubscriber(modid = "where_are_my_items", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModBusEvents {
        @SubscribeEvent
        public static void onKeyRegister(RegisterKeyMappingsEvent event) {
            event.register(FIND_ITEMS_KEY);
        }
    }
}
