/*
 * Hooks the start of BarrelBlock's use method. When level.f_46443_ holds and barrel caching is
 * enabled in the config, it records the barrel's type, an opened flag and its position in Temp's
 * shared static fields for other code to read. It also clears LocateTemp.locatePos when that
 * points at this barrel. It never cancels the call or sets a return value, so normal barrel
 * handling still runs afterwards.
 */
package com.aldelix.where_are_my_items.mixin;

import com.aldelix.where_are_my_items.Temp;
import com.aldelix.where_are_my_items.config.WhereAreMyItemsConfig;
import com.aldelix.where_are_my_items.locate.LocateTemp;
import com.aldelix.where_are_my_items.util.ContainerType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BarrelBlock.class)
public abstract class OpenBarrelMixin {

    @Shadow @Final public static DirectionProperty f_49042_;

    /**
     * Injecting at HEAD runs this before any of the original method body.
     */
    @Inject(at = @At("HEAD"), method = "use")
    public void use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        if (level.f_46443_) {
            // With caching disabled, Temp and LocateTemp are left exactly as they were.
            if (!WhereAreMyItemsConfig.CACHE_BARRELS.get()) return;

            Temp.containerType = ContainerType.BARREL;
            Temp.containerOpened = true;
            Temp.containerPos = pos;

            // Positions are matched by BlockPos equality; the null check comes first so equals is
            // never called on null.
            if (LocateTemp.locatePos != null && LocateTemp.locatePos.equals(pos)) {
                LocateTemp.locatePos = null;
            }
        }
    }
}
