/*
 * Wraps a list of cached containers and answers three queries over it: the container at exact
 * coordinates, the containers holding items that match a search text, and those within a distance
 * of a position.
 */
package com.aldelix.where_are_my_items.cache;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public class ChestCacheData {
    private ArrayList<ChestCache> chestCache;

    public ChestCacheData(ArrayList<ChestCache> chestCache) {
        this.chestCache = chestCache;
    }

    public ArrayList<ChestCache> getChestCache() {
        return this.chestCache;
    }

    /**
     * Linear scan that returns the first exact match, or null when nothing is cached there.
     */
    public ChestCache getChestAt(int x, int y, int z) {
        for (ChestCache chest: this.chestCache) {
            if (chest.getX() == x && chest.getY() == y && chest.getZ() == z) {
                return chest;
            }
        }
        return null;
    }

    public List<ChestCache> searchByString(String search) {
        List<ChestCache> chestsFound = new ArrayList<>();
        search = search.toLowerCase();

        // Empty text returns the held list itself rather than a new filtered list.
        if (search.equals("")) return this.chestCache;

        for (ChestCache chest: this.chestCache) {
            List<ItemStack> chestSearch = chest.searchByString(search);
            if (chestSearch.size() > 0) chestsFound.add(chest);
        }
        return chestsFound;
    }

    public List<ChestCache> getNearbyChests(BlockPos pos, int distance) {
        List<ChestCache> list = new ArrayList<>();
        for (ChestCache chest: this.chestCache) {
            BlockPos chestPos = new BlockPos(chest.getX(), chest.getY(), chest.getZ());
            // The comparison is strictly less than, so a container exactly at distance is left
            // out.
            if (chestPos.m_123333_(pos) < distance) {
                list.add(chest);
            }
        }
        return list;
    }
}
