// Stand-in for Minecraft 1.20.1's ChestMenu.
package net.minecraft.world.inventory;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.item.ItemStack;

public class ChestMenu extends AbstractContainerMenu {
    // the container's slots, then the player's 36
    public ChestMenu(List<ItemStack> container, List<ItemStack> inventory) {
        super(Stream.concat(container.stream(), inventory.stream()).toList());
    }
}
