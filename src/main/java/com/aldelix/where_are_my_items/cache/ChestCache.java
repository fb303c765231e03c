package com.aldelix.where_are_my_items.cache;

import com.aldelix.where_are_my_items.util.ContainerType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class ChestCache {
    private ContainerType containerType;
    private int x;
    private int y;
    private int z;
    /**
     * Gson reads and writes these fields by name. Renaming one leaves it unset when loading
     * existing cache files.
     */
    private List<String> itemStackList;

    public ChestCache(ContainerType containerType, int x, int y, int z, List<String> itemStackList) {
        this.containerType = containerType;
        this.x = x;
        this.y = y;
        this.z = z;
        this.itemStackList = itemStackList;
    }

    /**
     * Drops Items.f_41852_ entries, so the indexes no longer match slot positions. Use
     * getShapedItemStackList for layout.
     */
    public List<ItemStack> getItemStackList() {
        List<ItemStack> itemStacks = new ArrayList<>();
        for (String s: itemStackList) {
            // "|" is regex alternation, so it must be escaped here; unescaped, the split would
            // break the entry into single characters.
            String[] list = s.split("\\|");
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(list[0]));
            int count = Integer.parseInt(list[1]);
            assert item != null;
            if (item != Items.f_41852_) itemStacks.add(new ItemStack(item, count));
        }
        return itemStacks;
    }

    public List<ItemStack> getShapedItemStackList() {
        List<ItemStack> itemStacks = new ArrayList<>();
        for (String s: itemStackList) {
            String[] list = s.split("\\|");
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(list[0]));
            int count = Integer.parseInt(list[1]);
            assert item != null;
            itemStacks.add(new ItemStack(item, count));
        }
        return itemStacks;
    }

    public void setItemStackList(List<String> itemStackList) {
        this.itemStackList = itemStackList;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public ContainerType getContainerType() {
        return containerType;
    }

    @Override
    public String toString() {
        return this.itemStackList.toString();
    }

    public List<ItemStack> searchByString(String search) {
        // An empty search returns every stack except Items.f_41852_ ones.
        if (search.equals("")) return getItemStackList();

        List<ItemStack> itemsFound = new ArrayList<>();
        for (ItemStack stack: this.getItemStackList()) {
            String s = stack.m_41611_().getString().toLowerCase();

            // The display name is lowercased but search is not, so callers must pass lowercase
            // text or uppercase letters never match.
            if (s.contains(search)) itemsFound.add(stack);
        }
        return itemsFound;
    }
}
