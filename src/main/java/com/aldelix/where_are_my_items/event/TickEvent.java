/*
 * Runs on every client tick while f_91073_ is set and prunes the container cache near the player.
 * It reads the cache, asks for the entries near the player's block position with a range of 20,
 * and looks up the block now at each entry's position. A chest entry (single or double) is removed
 * when that block is not a ChestBlock, and a barrel entry is removed when it is not a BarrelBlock.
 * Entries of any other ContainerType are left as they are.
 */
package com.aldelix.where_are_my_items.event;

import com.aldelix.where_are_my_items.WhereAreMyItems;
import com.aldelix.where_are_my_items.cache.CacheUtil;
import com.aldelix.where_are_my_items.cache.ChestCache;
import com.aldelix.where_are_my_items.cache.ChestCacheData;
import com.aldelix.where_are_my_items.util.ContainerType;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "where_are_my_items")
public class TickEvent {
    @SubscribeEvent
    public static void checkNotExists(net.minecraftforge.event.TickEvent.ClientTickEvent event) {
        // Stops early when no level is present, because the block lookups below go through
        // f_91073_.
        if (Minecraft.m_91087_().f_91073_ == null) return;

        ChestCacheData data = CacheUtil.read();
        assert Minecraft.m_91087_().f_91074_ != null;
        for (ChestCache chest : data.getNearbyChests(Minecraft.m_91087_().f_91074_.m_20183_(), 20)) {

            assert Minecraft.m_91087_().f_91073_ != null;
            // Builds one position from the entry's coordinates, used both for the block lookup and
            // as the key passed to removeChest.
            BlockPos chestPos = new BlockPos(chest.getX(), chest.getY(), chest.getZ());
            Block block = Minecraft.m_91087_().f_91073_.m_8055_(chestPos).m_60734_();

            if  (chest.getContainerType() == ContainerType.SINGLE_CHEST || chest.getContainerType() == ContainerType.DOUBLE_CHEST) {
                if (!(block instanceof ChestBlock)) {
                    WhereAreMyItems.LOGGER.debug("A chest in the cache no longer exists. Removing...");
                    CacheUtil.removeChest(chestPos);
                }
            }
            else if (chest.getContainerType() == ContainerType.BARREL) {
                if (!(block instanceof BarrelBlock)) {
                    WhereAreMyItems.LOGGER.debug("A barrel in the cache no longer exists. Removing...");
                    CacheUtil.removeChest(chestPos);
                }
            }
        }
    }
}
