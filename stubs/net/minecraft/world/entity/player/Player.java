// Stand-in for Minecraft 1.20.1's Player.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    // the 36 slots of the player's inventory
    public final NonNullList<ItemStack> inventory = NonNullList.withSize(36, ItemStack.EMPTY);

    public Player() {
        eyeHeight = 1.62;
    }
}
