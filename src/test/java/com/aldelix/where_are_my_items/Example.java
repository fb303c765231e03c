/*
 * Plays every job of the mod once in a single world and prints what each produced. Each step leans
 * on state the earlier ones left through Game's shared mc: the cache written by Game.store, the
 * FindScreen left open by Game.find, and LocateTemp.locatePos set by a LOCATE click. The config
 * changes at the end are never undone, so they have to come after every step that expects the
 * defaults.
 */
package com.aldelix.where_are_my_items;

import static com.aldelix.where_are_my_items.Game.mc;

import com.aldelix.where_are_my_items.cache.CacheUtil;
import com.aldelix.where_are_my_items.cache.ChestCache;
import com.aldelix.where_are_my_items.config.WhereAreMyItemsConfig;
import com.aldelix.where_are_my_items.locate.LocateTemp;

import java.util.Arrays;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DoubleBlockCombiner.BlockType;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;

// The start: loads the mod as Forge would, enters a singleplayer world holding a few containers and plays each job once.
public class Example {
    public static void main(String[] args) throws Exception {
        Game.start("My World");
        KeyMapping key = mc.keyMappings.get(0);
        System.out.println("1. The mod loads: " + ModLoader.MODS + ", configs " + ModLoadingContext.get().configs.keySet()
                + ", mixins " + ModLoader.MIXINS.stream().map(Class::getSimpleName).toList()
                + "\n   key '" + I18n.get(key.name) + "' (code " + key.key + ") under '" + I18n.get(key.category) + "'");

        BlockPos chest = new BlockPos(2, 64, 0);
        BlockPos first = new BlockPos(4, 64, 3);
        BlockPos second = first.m_122030_(1);
        BlockPos barrel = new BlockPos(-3, 64, 0);
        Game.place(chest, Game.chest(Direction.SOUTH, BlockType.SINGLE), new ItemStack(Game.DIAMOND, 5), new ItemStack(Game.DIRT, 64));
        Game.place(first, Game.chest(Direction.SOUTH, BlockType.FIRST), new ItemStack(Game.DIRT, 12));
        Game.place(second, Game.chest(Direction.SOUTH, BlockType.SECOND), ItemStack.EMPTY, new ItemStack(Game.DIAMOND, 2));
        Game.place(barrel, Game.barrel(), new ItemStack(Game.GOLD, 9));
        // A diamond in the player's own inventory; it must not show up in any printed record,
        // since only container slots are kept.
        mc.f_91074_.inventory.set(0, new ItemStack(Game.DIAMOND));
        // The double chest is opened through its second half, yet its record lands under the first
        // half, with the first half's slots first.
        for (BlockPos pos : new BlockPos[] {chest, second, barrel}) Game.store(pos);
        System.out.println("2. Opened and closed the chest at " + chest + ", the double chest's second half at " + second
                + " and the barrel at " + barrel + "; where_are_my_items-cache/My World.txt holds:");
        printCache();

        // Matching ignores case, so DIAMOND gives rows for the single chest and the double chest.
        Game.find("DIAMOND");
        mc.moveMouse(125, 72);
        System.out.println("3. Left Alt opens " + mc.f_91080_.getClass().getSimpleName() + "; typed DIAMOND; hovering the first compass:");
        mc.renderScreen().lines.forEach(line -> System.out.println("   " + line));

        mc.click(142, 90);
        mc.moveMouse(140, 125);
        System.out.println("4. Clicking the second row's container icon opens the preview; hovering the diamonds:");
        mc.renderScreen().lines.forEach(line -> System.out.println("   " + line));
        Game.close();
        mc.tick();
        System.out.println("   closing it returns to " + mc.f_91080_.getClass().getSimpleName() + " with its search: "
                + mc.renderScreen().lines.stream().filter(line -> line.startsWith("edit box")).toList());

        // LOCATE sits near x 221 on each row; for the double chest it marks the first half and
        // closes the screen.
        mc.click(230, 90);
        System.out.println("5. LOCATE on the second row marks " + LocateTemp.locatePos + " and leaves the screen: " + mc.f_91080_);
        printFrame(Game.frame());
        // The screen is closed by now, so find presses Left Alt again; an empty search lists every
        // container, the barrel third.
        Game.find("");
        mc.click(230, 109);
        System.out.println("   LOCATE on the third row of an empty search marks the barrel at " + LocateTemp.locatePos + ":");
        printFrame(Game.frame());
        // Opening the located container clears the mark, which is why the beam step later sets
        // locatePos by hand.
        Game.store(barrel);
        System.out.println("   opening it clears the mark: " + LocateTemp.locatePos);

        mc.f_91073_.removeBlock(chest);
        // The record goes only on the next tick, when the cleanup finds the block gone.
        mc.tick();
        System.out.println("6. The chest at " + chest + " was broken; a tick later the cache holds:");
        printCache();

        // Channels are drawn as value / 255, so with green 0 the outline reads 1, 0, 1, 1, and
        // with the beam off no beacon_beam line is printed.
        WhereAreMyItemsConfig.RENDER_BARREL_BEACON.set(false);
        WhereAreMyItemsConfig.LOCATOR_COLOR_G.set(0);
        LocateTemp.locatePos = barrel;
        System.out.println("7. With renderBarrelBeacon false and locatorColorG 0, the located barrel gets:");
        printFrame(Game.frame());
        WhereAreMyItemsConfig.CACHE_BARRELS.set(false);
        // Slot 0 changes first so that a fresh store would show; with cacheBarrels false the
        // record keeps its nine gold ingots.
        mc.f_91073_.m_7702_(barrel).items.set(0, new ItemStack(Game.DIRT, 1));
        Game.store(barrel);
        System.out.println("   with cacheBarrels false, reopening the barrel after a change leaves its record as it was:");
        printCache();
    }

    private static void printCache() {
        for (ChestCache container : CacheUtil.read().getChestCache()) {
            System.out.println("   " + container.getContainerType() + " at " + container.getX() + ", " + container.getY() + ", " + container.getZ()
                    + ": " + container.getItemStackList());
        }
    }

    /**
     * One line per render type that got vertices: Game.drawn gives the world-space box in slots 0
     * to 5 and the first vertex's r, g, b, a in slots 6 to 9.
     */
    private static void printFrame(MultiBufferSource.BufferSource buffers) {
        for (RenderType type : buffers.buffers.keySet()) {
            double[] drawn = Game.drawn(buffers, type);
            System.out.printf("   %s from %.2f, %.2f, %.2f to %.2f, %.2f, %.2f in colour %s%n", type.name(), drawn[0], drawn[1], drawn[2],
                    drawn[3], drawn[4], drawn[5], Arrays.toString(Arrays.copyOfRange(drawn, 6, 10)));
        }
    }
}
