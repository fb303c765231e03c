package com.aldelix.where_are_my_items;

import com.aldelix.where_are_my_items.cache.CacheUtil;
import com.aldelix.where_are_my_items.cache.ChestCache;
import com.aldelix.where_are_my_items.locate.LocateTemp;
import com.aldelix.where_are_my_items.mixin.BarrelTrackerRenderer;
import com.aldelix.where_are_my_items.mixin.BlockEntityRenderDispatcherMixin;
import com.aldelix.where_are_my_items.mixin.CloseContainerMixin;
import com.aldelix.where_are_my_items.mixin.OpenBarrelMixin;
import com.aldelix.where_are_my_items.mixin.OpenChestMixin;
import com.aldelix.where_are_my_items.mixin.StartUseItemMixin;
import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// The game's part of a run on the stand-in host: it loads the mod, builds a world, and runs the mod's
// mixin handlers where the game runs their targets, as Mixin would.
public class Game {
    public static final Minecraft mc = Minecraft.m_91087_();
    public static final Item DIAMOND = Items.register("diamond");
    public static final Item DIRT = Items.register("dirt");
    public static final Item GOLD = Items.register("gold_ingot");

    // loads the mod once, then enters a new singleplayer world with no cache yet
    public static void start(String world) throws Exception {
        // MODS persists across starts; JobsTest calls start before every test and expects one key
        // mapping and six mixins.
        if (ModLoader.MODS.isEmpty()) ModLoader.load(WhereAreMyItems.class);
        // Each run starts with no cache file; RulesTest checks that the file is never created when
        // nothing was stored.
        Files.deleteIfExists(Path.of("where_are_my_items-cache", world + ".txt"));
        mc.joinWorld(world, null);
        // Both fields are static and would otherwise carry a mark or a container over from the
        // previous run.
        LocateTemp.locatePos = null;
        Temp.containerPos = null;
    }

    public static BlockState chest(Direction facing, DoubleBlockCombiner.BlockType type) {
        return new BlockState(new ChestBlock()).setValue(ChestBlock.f_51478_, facing).setValue(ChestBlock.TYPE, type);
    }

    public static BlockState barrel() {
        return new BlockState(new BarrelBlock()).setValue(BarrelBlock.f_49042_, Direction.NORTH);
    }

    public static void place(BlockPos pos, BlockState state, ItemStack... items) {
        mc.f_91073_.setBlock(pos, state);
        // Items go in by slot index, so ItemStack.EMPTY leaves its slot empty and shifts the later
        // items.
        for (int i = 0; i < items.length; i++) mc.f_91073_.m_7702_(pos).items.set(i, items[i]);
    }

    // a right click: Minecraft's startUseItem(), then the block's use(), each with the mod's handler at its HEAD
    public static void use(BlockPos pos) {
        // Order matters: this handler clears containerPos, the open handler sets it, then use()
        // opens the screen.
        new StartUseItemMixin() {}.startUseItem(new CallbackInfo());
        BlockState state = mc.f_91073_.m_8055_(pos);
        if (state.m_60734_() instanceof ChestBlock) {
            // Mixin would fill this shadow with the facing property; here it must be set before
            // the handler reads it.
            OpenChestMixin.f_51478_ = ChestBlock.f_51478_;
            new OpenChestMixin() {}.use(state, mc.f_91073_, pos, mc.f_91074_, InteractionHand.MAIN_HAND, null, new CallbackInfoReturnable<>());
        } else if (state.m_60734_() instanceof BarrelBlock) {
            OpenBarrelMixin.f_49042_ = BarrelBlock.f_49042_;
            new OpenBarrelMixin() {}.use(state, mc.f_91073_, pos, mc.f_91074_, InteractionHand.MAIN_HAND, null, new CallbackInfoReturnable<>());
        }
        state.m_60734_().use(state, mc.f_91073_, pos, mc.f_91074_, InteractionHand.MAIN_HAND, null);
    }

    // Esc: the screen's onClose(), which on a container screen runs the mod's handler at its HEAD
    public static void close() {
        // The handler runs before onClose replaces the screen, so it still sees the container
        // screen it reads from.
        if (mc.f_91080_ instanceof AbstractContainerScreen) new CloseContainerMixin() {}.onClose(new CallbackInfo());
        mc.f_91080_.m_7379_();
    }

    // opens the container and closes it again
    public static void store(BlockPos pos) {
        use(pos);
        close();
    }

    // Left Alt, a click on the Find screen's search box, the search typed, and a tick
    public static void find(String search) {
        mc.pressKey(342);
        mc.click(160, 55);
        mc.type(search);
        mc.tick();
    }

    // the items stored for the container at pos; null if none
    public static List<String> stored(BlockPos pos) {
        ChestCache container = CacheUtil.read().getChestAt(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        return container == null ? null : container.getItemStackList().stream().map(ItemStack::toString).toList();
    }

    // a frame of the level: renderLevel's HEAD handler, setupAndRender (its HEAD handler, at the block's place
    // before the camera) for each block entity that has a renderer (a chest's; a barrel has none), then
    // renderLevel's RETURN handler; gives what was drawn
    public static MultiBufferSource.BufferSource frame() throws Exception {
        RenderBuffers renderBuffers = mc.levelRenderer.f_109464_;
        MultiBufferSource.BufferSource buffers = renderBuffers.m_110104_();
        // Earlier frames' vertices are dropped, so drawn() sees only this frame.
        buffers.buffers.clear();
        BarrelTrackerRenderer levelRenderer = new BarrelTrackerRenderer() {};
        // The anonymous subclass gets no shadow filled in, so the buffers are set by reflection on
        // the mixin's own field.
        Field shadow = BarrelTrackerRenderer.class.getDeclaredField("f_109464_");
        shadow.setAccessible(true);
        shadow.set(levelRenderer, renderBuffers);

        Camera camera = new Camera(mc.f_91074_);
        Vec3 eye = camera.m_90583_();
        PoseStack poseStack = new PoseStack();
        // These are renderLevel's arguments followed by the callback; the same array serves both
        // the HEAD and the RETURN handler.
        Object[] renderLevel = {poseStack, 0.0f, 0L, false, camera, null, null, new Matrix4f(), new CallbackInfo()};
        inject(BarrelTrackerRenderer.class, levelRenderer, "renderOutline", renderLevel);
        for (BlockEntity blockEntity : mc.f_91073_.blockEntities.values()) {
            // Only chests have a renderer, so a barrel is drawn by the level handlers alone.
            if (!(blockEntity instanceof ChestBlockEntity)) continue;
            BlockPos pos = blockEntity.m_58899_();
            // Push and pop keep each block's translation from adding onto the next one's.
            poseStack.m_85836_();
            // Places the block relative to the eye. For example, a chest at x 2 with the eye at x
            // 0.5 is translated by 1.5.
            poseStack.m_85837_(pos.m_123341_() - eye.f_82479_, pos.m_123342_() - eye.f_82480_, pos.m_123343_() - eye.f_82481_);
            // The null instance requires the setupAndRender handler to be static.
            inject(BlockEntityRenderDispatcherMixin.class, null, "setupAndRender", null, blockEntity, 0.0f, poseStack, buffers, new CallbackInfo());
            poseStack.m_85849_();
        }
        inject(BarrelTrackerRenderer.class, levelRenderer, "renderBeacon", renderLevel);
        return buffers;
    }

    /**
     * Every declared method with this name gets the same arguments, so the handler's parameters
     * must match them.
     */
    private static void inject(Class<?> mixin, Object instance, String handler, Object... args) throws Exception {
        for (Method method : mixin.getDeclaredMethods()) {
            if (!method.getName().equals(handler)) continue;
            method.setAccessible(true);
            method.invoke(instance, args);
        }
    }

    // where a frame drew in the world: min x, y, z, max x, y, z and the first vertex's colour (r, g, b, a); null if nothing
    public static double[] drawn(MultiBufferSource.BufferSource buffers, RenderType type) {
        MultiBufferSource.Recorder recorder = buffers.buffers.get(type);
        if (recorder == null) return null;
        Vec3 eye = mc.f_91074_.m_146892_();
        double[] origin = {eye.f_82479_, eye.f_82480_, eye.f_82481_};
        // Starting at ±1e9 lets the first vertex set both bounds.
        double[] result = {1e9, 1e9, 1e9, -1e9, -1e9, -1e9, 0, 0, 0, 0};
        for (float[] vertex : recorder.vertices) {
            for (int axis = 0; axis < 3; axis++) {
                // Vertices are stored relative to the eye. For example, x 1.5 with the eye at x
                // 3.5 gives world x 5.
                result[axis] = Math.min(result[axis], vertex[axis] + origin[axis]);
                result[axis + 3] = Math.max(result[axis + 3], vertex[axis] + origin[axis]);
            }
        }
        // Each vertex is laid out as x, y, z, then r, g, b, a at indices 3 to 6.
        for (int i = 0; i < 4; i++) result[6 + i] = recorder.vertices.get(0)[3 + i];
        return result;
    }
}
