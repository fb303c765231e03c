// Stand-in for Minecraft 1.20.1's Items (a few; a run registers others).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air"); // AIR
    public static final Item f_42009_ = register("chest"); // CHEST
    public static final Item f_42522_ = register("compass"); // COMPASS
    public static final Item f_42768_ = register("barrel"); // BARREL

    public static Item register(String id) {
        Item item = new Item();
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
