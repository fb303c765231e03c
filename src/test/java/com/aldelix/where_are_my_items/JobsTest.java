/*
 * Plays each job end to end through Game and asserts on rendered screen lines, cache records and
 * drawn vertices. The BeforeEach restarts the world Jobs, which deletes its cache file and clears
 * the locate mark and the pending container, then places one chest holding five diamonds at CHEST.
 * Config values are static and survive start, so a test that changes them restores them.
 */
package com.aldelix.where_are_my_items;

import static com.aldelix.where_are_my_items.Game.mc;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aldelix.where_are_my_items.config.WhereAreMyItemsConfig;
import com.aldelix.where_are_my_items.locate.LocateTemp;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoubleBlockCombiner.BlockType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// One test a job of the mod, each played as in the start.
class JobsTest {
    static final BlockPos CHEST = new BlockPos(2, 64, 0);
    static final RenderType BEAM = new RenderType("beacon_beam");

    @BeforeEach
    void start() throws Exception {
        Game.start("Jobs");
        Game.place(CHEST, Game.chest(Direction.SOUTH, BlockType.SINGLE), new ItemStack(Game.DIAMOND, 5));
    }

    @Test
    void theModLoads() {
        assertSame(WhereAreMyItemsConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.CLIENT));
        KeyMapping key = mc.keyMappings.get(0);
        // 342 is the code Game.find presses as Left Alt; the name and category are translated
        // through I18n.
        assertEquals(List.of(1, 342, "Find Items", "Where Are My Items"), List.of(mc.keyMappings.size(), key.key, I18n.get(key.name), I18n.get(key.category)));
        assertEquals(6, ModLoader.MIXINS.size());
    }

    @Test
    void closingAContainerRemembersItsSlotsOnly() {
        // Dirt in the player's inventory must stay out of the chest's record.
        mc.f_91074_.inventory.set(0, new ItemStack(Game.DIRT, 3));
        Game.store(CHEST);
        assertEquals(List.of("5 minecraft:diamond"), Game.stored(CHEST));
        // the server closes the chest's screen, with no onClose; an ender chest opened later keeps to itself
        Game.use(CHEST);
        mc.m_91152_(null);
        BlockPos enderChest = new BlockPos(0, 64, 2);
        // This block is neither a ChestBlock nor a BarrelBlock, so Game.use runs no open handler
        // for it; the StartUseItemMixin reset is then all that keeps the chest's position, still
        // pending from the server-closed screen, from taking the gold.
        Game.place(enderChest, new BlockState(new Block() {
            public BlockEntity newBlockEntity(BlockPos pos, BlockState state, Level level) { return new BlockEntity(pos, state, level); }
        }), new ItemStack(Game.GOLD, 1));
        Game.store(enderChest);
        assertEquals(List.of("5 minecraft:diamond"), Game.stored(CHEST));
    }

    @Test
    void leftAltFindsTheContainersHoldingAnItem() {
        BlockPos barrel = new BlockPos(-3, 64, 0);
        Game.place(barrel, Game.barrel(), new ItemStack(Game.GOLD, 1));
        Game.store(CHEST);
        Game.store(barrel);
        Game.find("diamond");
        mc.moveMouse(125, 72);
        // Only the chest holds diamonds, so the filtered lines are one row's compass, container
        // icon and LOCATE button, plus the tooltip giving the chest's coordinates at the mouse.
        assertEquals(List.of("item 1 minecraft:compass at 122,68", "item 1 minecraft:chest at 141,68", "button LOCATE at 221,69", "tooltip 2, 64, 0 at 125,72"),
                mc.renderScreen().lines.stream().filter(line -> line.matches("(item|button|tooltip) .*")).toList());
    }

    @Test
    void theContainerIconPreviewsItsContents() {
        Game.store(CHEST);
        Game.find("dia");
        // 142, 70 hits the container icon drawn at 141, 68; the preview's first slot sits at 120,
        // 93.
        mc.click(142, 70);
        mc.moveMouse(121, 94);
        List<String> lines = mc.renderScreen().lines;
        assertTrue(lines.containsAll(List.of("item 5 minecraft:diamond at 120,93", "count 5 at 120,93", "tooltip 5 minecraft:diamond at 121,94")), lines::toString);
        Game.close();
        // Closing the preview goes back to the FindScreen, which keeps the partial search.
        assertInstanceOf(FindScreen.class, mc.f_91080_);
        assertTrue(mc.renderScreen().lines.contains("edit box 'dia' at 150,50"));
    }

    @Test
    void locateMarksADoubleChestUntilItIsOpened() throws Exception {
        BlockPos first = new BlockPos(4, 64, 3);
        BlockPos second = first.m_122030_(1);
        Game.place(first, Game.chest(Direction.SOUTH, BlockType.FIRST));
        Game.place(second, Game.chest(Direction.SOUTH, BlockType.SECOND), new ItemStack(Game.DIRT, 1));
        Game.store(second);
        Game.find("dirt");
        // Dirt is only in the double chest, so its row is the sole one and 230, 70 hits its LOCATE
        // button.
        mc.click(230, 70);
        assertNull(mc.f_91080_);
        assertEquals(first, LocateTemp.locatePos);
        MultiBufferSource.BufferSource frame = Game.frame();
        double[] beam = Game.drawn(frame, BEAM);
        // The beam stands mid-footprint of both halves: x (4 + 6) / 2 = 5, z (3 + 4) / 2 = 3.5.
        assertArrayEquals(new double[] {5, 3.5}, new double[] {(beam[0] + beam[3]) / 2, (beam[2] + beam[5]) / 2}, 1e-4);
        // The outline spans both halves, from 4, 64, 3 to 6, 65, 4, in opaque white from the
        // default colour settings.
        assertArrayEquals(new double[] {4, 64, 3, 6, 65, 4, 1, 1, 1, 1}, Game.drawn(frame, RenderType.m_110504_()), 1e-4);
        // Opening the second half clears a mark set on the first.
        Game.store(second);
        assertNull(LocateTemp.locatePos);
    }

    @Test
    void aGoneContainerIsForgotten() {
        Game.store(CHEST);
        mc.f_91073_.removeBlock(CHEST);
        // The record is dropped on the tick after the block goes, not at once.
        mc.tick();
        assertNull(Game.stored(CHEST));
    }

    @Test
    void theLocatorColourComesFromTheSettings() throws Exception {
        // Channels are drawn as value / 255, so red 0 and alpha 0.5 give 0, 1, 1, 0.5; only the
        // beam's r, g, b are compared.
        WhereAreMyItemsConfig.LOCATOR_COLOR_R.set(0);
        WhereAreMyItemsConfig.LOCATOR_COLOR_A.set(0.5);
        LocateTemp.locatePos = CHEST;
        try {
            MultiBufferSource.BufferSource frame = Game.frame();
            assertArrayEquals(new double[] {0, 1, 1, 0.5}, Arrays.copyOfRange(Game.drawn(frame, RenderType.m_110504_()), 6, 10));
            assertArrayEquals(new double[] {0, 1, 1}, Arrays.copyOfRange(Game.drawn(frame, BEAM), 6, 9));
        } finally {
            WhereAreMyItemsConfig.LOCATOR_COLOR_R.set(255);
            WhereAreMyItemsConfig.LOCATOR_COLOR_A.set(1.0);
        }
    }
}
