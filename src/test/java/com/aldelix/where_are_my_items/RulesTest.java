/*
 * Pins down the rules under the jobs one at a time: how the cache keys, replaces, names and cleans
 * its records, how search matches, how many Find rows appear, and what the barrel settings and a
 * replaced screen change. Each test begins in a fresh world Rules, and the two barrel settings go
 * back to true afterwards because they are static and would leak into the next test.
 */
package com.aldelix.where_are_my_items;

import static com.aldelix.where_are_my_items.Game.mc;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aldelix.where_are_my_items.cache.ChestCache;
import com.aldelix.where_are_my_items.cache.ChestCacheData;
import com.aldelix.where_are_my_items.config.WhereAreMyItemsConfig;
import com.aldelix.where_are_my_items.locate.LocateTemp;
import com.aldelix.where_are_my_items.mixin.CloseContainerMixin;
import com.aldelix.where_are_my_items.util.ContainerType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DoubleBlockCombiner.BlockType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// The rules that the jobs rest on.
class RulesTest {
    static final BlockPos POS = new BlockPos(2, 64, 0);

    @BeforeEach
    void start() throws Exception {
        Game.start("Rules");
    }

    @AfterEach
    void defaults() {
        WhereAreMyItemsConfig.CACHE_BARRELS.set(true);
        WhereAreMyItemsConfig.RENDER_BARREL_BEACON.set(true);
    }

    /**
     * Counts the rendered screen's lines that start with the given text.
     */
    static long lines(String start) {
        return mc.renderScreen().lines.stream().filter(line -> line.startsWith(start)).count();
    }

    @Test
    void cacheStoresADoubleChestUnderItsFirstHalfForEachFacing() throws Exception {
        for (Direction facing : Direction.values()) {
            Game.start("Rules");
            // (ordinal + 3) % 4 keeps the index within the first four constants, and only the x
            // and z steps move the second half, so it stays level with POS.
            Direction toSecond = Direction.values()[(facing.ordinal() + 3) % 4];
            BlockPos second = POS.offset(toSecond.stepX, 0, toSecond.stepZ);
            Game.place(POS, Game.chest(facing, BlockType.FIRST), new ItemStack(Game.DIRT, 1));
            Game.place(second, Game.chest(facing, BlockType.SECOND), new ItemStack(Game.DIAMOND, 2));
            Game.store(second);
            // Keyed under POS, the first half, with its dirt ahead of the second half's diamonds;
            // the second half has no record of its own.
            assertEquals(List.of("1 minecraft:dirt", "2 minecraft:diamond"), Game.stored(POS), facing::name);
            assertNull(Game.stored(second));
        }
    }

    @Test
    void cacheReplacesTheRecordOfAReopenedContainer() {
        Game.place(POS, Game.chest(Direction.NORTH, BlockType.SINGLE), new ItemStack(Game.DIAMOND, 1));
        Game.store(POS);
        mc.f_91073_.m_7702_(POS).items.set(0, new ItemStack(Game.DIRT, 4));
        Game.store(POS);
        assertEquals(List.of("4 minecraft:dirt"), Game.stored(POS));
    }

    @Test
    void cacheFileIsNamedAfterTheWorldFolderOrTheServerAddress() throws Exception {
        Path server = Path.of("where_are_my_items-cache/localhost_25565.txt");
        // Game.start deletes only the world's own file, so the server file is cleared here.
        Files.deleteIfExists(server);
        Game.place(POS, Game.barrel());
        Game.store(POS);
        assertTrue(Files.exists(Path.of("where_are_my_items-cache/Rules.txt")));
        // No world name, a server address instead: the colon in host:port turns into an underscore
        // in the file name.
        mc.joinWorld(null, "localhost:25565");
        Game.place(POS, Game.barrel());
        Game.store(POS);
        assertTrue(Files.readString(server).contains("BARREL"));
    }

    @Test
    void searchIgnoresCaseAndAnEmptySearchListsEveryContainer() {
        ChestCache diamonds = new ChestCache(ContainerType.SINGLE_CHEST, 0, 0, 0, List.of("minecraft:diamond|2"));
        ChestCache dirt = new ChestCache(ContainerType.BARREL, 1, 0, 0, List.of("minecraft:dirt|1"));
        ChestCacheData data = new ChestCacheData(new ArrayList<>(List.of(diamonds, dirt)));
        assertEquals(List.of(diamonds), data.searchByString("DiaMOND"));
        // An empty search matches all records in list order; no match gives an empty list, not
        // null.
        assertEquals(List.of(diamonds, dirt), data.searchByString(""));
        assertEquals(List.of(), data.searchByString("gold"));
    }

    @Test
    void findShowsAtMostSixRowsAndHidesTheOtherButtons() {
        for (int i = 0; i < 8; i++) {
            BlockPos pos = POS.offset(i, 0, 0);
            Game.place(pos, Game.barrel(), new ItemStack(i == 0 ? Game.DIAMOND : Game.DIRT, 1));
            Game.store(pos);
        }
        Game.find("");
        // Eight matches but six rows, each with one LOCATE button and one compass.
        assertEquals(List.of(6L, 6L), List.of(lines("button LOCATE"), lines("item 1 minecraft:compass")));
        // find clicked the search box, so it has the focus and the text is appended to its empty
        // value.
        mc.type("diamond");
        mc.tick();
        assertEquals(1, lines("button LOCATE"));
        // 230, 90 is where the second row's LOCATE would be; with one row it must do nothing,
        // leaving the screen open and no mark.
        mc.click(230, 90);
        assertInstanceOf(FindScreen.class, mc.f_91080_);
        assertNull(LocateTemp.locatePos);
    }

    @Test
    void airIsLeftOutOfTheItemsButKeepsItsSlotInThePreview() {
        Game.place(POS, Game.chest(Direction.NORTH, BlockType.SINGLE), ItemStack.EMPTY, ItemStack.EMPTY, new ItemStack(Game.DIAMOND, 3));
        Game.store(POS);
        assertEquals(List.of("3 minecraft:diamond"), Game.stored(POS));
        Game.find("");
        mc.click(142, 70);
        // The preview's first slot is at x 120, so 156 is two 18-pixel slots on: the empty slots
        // keep their places though the record drops them.
        assertTrue(mc.renderScreen().lines.contains("item 3 minecraft:diamond at 156,93"));
    }

    @Test
    void cleanupDropsWhatIsGoneWithin20BlocksOnly() {
        // near and far lie 25 blocks apart along x; nowBarrel is stored as a chest and later
        // turned into a barrel.
        BlockPos near = new BlockPos(5, 64, 0), far = new BlockPos(30, 64, 0), nowBarrel = new BlockPos(0, 64, 5), barrel = new BlockPos(0, 64, -5);
        for (BlockPos pos : List.of(near, far, nowBarrel)) Game.place(pos, Game.chest(Direction.NORTH, BlockType.SINGLE));
        Game.place(barrel, Game.barrel());
        for (BlockPos pos : List.of(near, far, nowBarrel, barrel)) Game.store(pos);
        mc.f_91073_.removeBlock(near);
        mc.f_91073_.removeBlock(far);
        Game.place(nowBarrel, Game.barrel());
        // One tick runs the cleanup: near goes, far keeps its record though broken, the chest
        // record now on a barrel goes, the intact barrel stays.
        mc.tick();
        assertNull(Game.stored(near));
        assertNotNull(Game.stored(far));
        assertNull(Game.stored(nowBarrel));
        assertNotNull(Game.stored(barrel));
    }

    @Test
    void barrelSettingsStopItsCacheAndItsBeam() throws Exception {
        WhereAreMyItemsConfig.RENDER_BARREL_BEACON.set(false);
        Game.place(POS, Game.barrel());
        LocateTemp.locatePos = POS;
        // Beam off: the located barrel still gets its outline but no beacon_beam vertices.
        MultiBufferSource.BufferSource frame = Game.frame();
        assertNull(Game.drawn(frame, new RenderType("beacon_beam")));
        assertNotNull(Game.drawn(frame, RenderType.m_110504_()));
        WhereAreMyItemsConfig.CACHE_BARRELS.set(false);
        Game.store(POS);
        assertNull(Game.stored(POS));
    }

    @Test
    void aContainerWhoseScreenWasReplacedStoresNothing() {
        Game.place(POS, Game.chest(Direction.NORTH, BlockType.SINGLE), new ItemStack(Game.DIAMOND, 1));
        Game.use(POS);
        mc.m_91152_(new FindScreen());
        // The chest's screen was replaced by a FindScreen before the close handler runs, and the
        // handler must then write nothing, so no cache file appears.
        new CloseContainerMixin() {}.onClose(new CallbackInfo());
        assertFalse(Files.exists(Path.of("where_are_my_items-cache/Rules.txt")));
    }
}
