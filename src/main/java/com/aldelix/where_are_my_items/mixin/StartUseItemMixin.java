package com.aldelix.where_are_my_items.mixin;

import com.aldelix.where_are_my_items.Temp;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs at the head of startUseItem, so the reset comes before the clicked block's use handlers can
 * set the position.
 */
@Mixin(Minecraft.class)
public abstract class StartUseItemMixin {
    // each right click forgets the container of an earlier one, whose screen may never have opened
    // or was closed without onClose; OpenChestMixin and OpenBarrelMixin set it again
    @Inject(at = @At("HEAD"), method = "startUseItem")
    public void startUseItem(CallbackInfo ci) {
        Temp.containerPos = null;
    }
}
