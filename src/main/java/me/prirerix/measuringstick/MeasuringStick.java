/*
 * Client-only entry point that wires the config, key bindings, commands and event handlers around
 * the static selection state in BlockSelection. At the start of each client tick with selection
 * mode on, it finds a targeted block and turns use-key clicks into corner picks; after the tick it
 * handles the toggle and clear keys. While selection mode is on, right-clicks on blocks are
 * cancelled so they do not reach the block. Each frame, after translucent blocks, it outlines the
 * selection box, its corners, the targeted block and any centers, placing each one through a Sable
 * sub-level's pose when the block lies inside one.
 */
package me.prirerix.measuringstick;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import dev.ryanhcode.sable.companion.SableCompanion;
import dev.ryanhcode.sable.companion.SubLevelAccess;
import dev.ryanhcode.sable.companion.math.Pose3dc;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

import org.joml.Quaterniondc;
import org.joml.Quaternionf;
import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

@Mod(value = MeasuringStick.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = MeasuringStick.MODID, value = Dist.CLIENT)
public class MeasuringStick {
    public static final String MODID = "measuringstick";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The bindings default to the G and K keyboard keys and are grouped under the mod's own
     * category; they only take effect once registerBindings registers them.
     */
    public static final KeyMapping SELECT_BLOCKS_KEY = new KeyMapping("key.measuringstick.select_blocks", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_G, "key.categories.measuringstick");
    public static final KeyMapping CLEAR_SELECTION_KEY = new KeyMapping("key.measuringstick.clear_selection", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_K, "key.categories.measuringstick");

    /**
     * POS colour marks the corners and the targeted block, MAIN the whole box, and CENTER each
     * entry of BlockSelection.centers.
     */
    public static final RenderUtils.Color POS_SELECTION_COLOR = new RenderUtils.Color(145, 30, 210, 255);
    public static final RenderUtils.Color MAIN_SELECTION_COLOR = new RenderUtils.Color(50, 200, 240, 255);
    public static final RenderUtils.Color CENTER_SELECTION_COLOR = new RenderUtils.Color(230, 240, 50, 255);

    /**
     * Adds a generated config screen to the mod list and registers Config.SPEC as a client-side
     * config.
     */
    public MeasuringStick(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        container.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }

    @SubscribeEvent
    static void registerClientCommands(RegisterClientCommandsEvent event) {
        MSCommands.registerCommands(event.getDispatcher(), event.getBuildContext());
    }

    @SubscribeEvent
    static void registerBindings(RegisterKeyMappingsEvent event) {
        event.register(SELECT_BLOCKS_KEY);
        event.register(CLEAR_SELECTION_KEY);
    }

    @SubscribeEvent
    static void onClientTickPre(ClientTickEvent.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // With selection mode off, targetedBlock keeps its last value and use-key clicks stay
        // queued for the game.
        if (!BlockSelection.selectionEnabled) return;

        // With Ctrl held, the target is the block 3 units along the view ray, even in mid-air. An
        // eye at (0.5, 65.62, 0.5) looking along +X gives (3.5, 65.62, 0.5), which is block (3,
        // 65, 0).
        if (Screen.hasControlDown()) {
            double dist = 3.0;
            Vec3 eyePos = mc.player.getEyePosition(1);
            Vec3 lookVec = mc.player.getViewVector(1);
            Vec3 targetPos = eyePos.add(lookVec.scale(dist));

            BlockSelection.targetedBlock = BlockPos.containing(targetPos);
        } else {
            // Ray-casts up to 5 blocks, ignoring fluids because of the false flag; a miss leaves
            // no target.
            HitResult result = mc.player.pick(5.0, 1f, false);
            BlockSelection.targetedBlock = result.getType().equals(HitResult.Type.BLOCK) ? ((BlockHitResult) result).getBlockPos() : null;
        }

        // Drains every queued use click in this pre-tick, before the game's own input handling, so
        // each click selects the target instead of using the held item; clicks with no target are
        // discarded.
        while (mc.options.keyUse.consumeClick()) {
            if (BlockSelection.targetedBlock != null) BlockSelection.selectPos(BlockSelection.targetedBlock);
        }
    }

    @SubscribeEvent
    static void onClientTickPost(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // Each press queued this tick flips the mode once, and the message goes to the action bar
        // because of the true flag.
        while (SELECT_BLOCKS_KEY.consumeClick()) {
            BlockSelection.toggleSelectionMode();
            mc.player.displayClientMessage(Component.literal("Block selection mode " + (BlockSelection.selectionEnabled ? "enabled" : "disabled")), true);
        }
        while (CLEAR_SELECTION_KEY.consumeClick()) {
            BlockSelection.clearSelection();
            mc.player.displayClientMessage(Component.literal("Selection cleared"), true);
        }
    }

    /**
     * Cancelling with a PASS result stops the block's right-click interaction while selection mode
     * is on.
     */
    @SubscribeEvent
    static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (BlockSelection.selectionEnabled) {
            event.setCancellationResult(InteractionResult.PASS);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    static void onRenderLevel(RenderLevelStageEvent event) {
        // The event fires once per render stage, so drawing is limited to one stage per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return;

        PoseStack poseStack = event.getPoseStack();
        Vec3 cam = event.getCamera().getPosition();
        MultiBufferSource.BufferSource buffers = Minecraft.getInstance().renderBuffers().bufferSource();

        // The target and center outlines get the largest bias, the corners a middle one and the
        // full range the smallest, so nested outlines on the same block are passed distinct
        // values.
        float targetBias = 0.003f;
        float cornerBias = 0.002f;
        float rangeBias = 0.001f;

        if (BlockSelection.isValidSelection()) {
            renderRange(poseStack, level, cam, BlockSelection.pos1, BlockSelection.pos2,
                    (p1, p2) -> RenderUtils.blockRange(poseStack, buffers, p1, p2, rangeBias, MAIN_SELECTION_COLOR));
        }
        if (BlockSelection.pos1 != null) {
            renderSingle(poseStack, level, cam, BlockSelection.pos1,
                    p -> RenderUtils.block(poseStack, buffers, p, cornerBias, POS_SELECTION_COLOR));
        }
        if (BlockSelection.pos2 != null) {
            renderSingle(poseStack, level, cam, BlockSelection.pos2,
                    p -> RenderUtils.block(poseStack, buffers, p, cornerBias, POS_SELECTION_COLOR));
        }
        if (BlockSelection.targetedBlock != null && BlockSelection.selectionEnabled) {
            renderSingle(poseStack, level, cam, BlockSelection.targetedBlock,
                    p -> RenderUtils.block(poseStack, buffers, p, targetBias, POS_SELECTION_COLOR));
        }
        // Each center is outlined as a single block in its own colour, with the same bias as the
        // targeted block.
        if (BlockSelection.centers != null && !BlockSelection.centers.isEmpty()) {
            for (BlockPos center : BlockSelection.centers) {
                renderSingle(poseStack, level, cam, center,
                        p -> RenderUtils.block(poseStack, buffers, p, targetBias, CENTER_SELECTION_COLOR));
            }
        }
    }

    /**
     * Moves the pose stack to the block's minimum corner relative to the camera, so renderCall
     * draws at the origin. Inside a Sable sub-level, that corner first goes through the
     * sub-level's logical pose, and the stack is rotated by its orientation so the box turns with
     * it. For example, block (10, 64, -3) with the camera at (10.5, 65.6, -2.5) gives a
     * translation of (-0.5, -1.6, -0.5); push and pop keep the transform from reaching the next
     * draw.
     */
    private static void renderSingle(PoseStack poseStack, Level level, Vec3 cam, BlockPos pos, Consumer<Vec3> renderCall) {
        SubLevelAccess access = SableCompanion.INSTANCE.getContaining(level, pos);
        Vec3 local = Vec3.atLowerCornerOf(pos);
        poseStack.pushPose();
        if (access != null) {
            Pose3dc pose = access.logicalPose();
            Vec3 global = pose.transformPosition(local);
            Vec3 relative = global.subtract(cam);
            poseStack.translate(relative.x, relative.y, relative.z);
            applyOrientation(poseStack, pose.orientation());
        } else {
            Vec3 relative = local.subtract(cam);
            poseStack.translate(relative.x, relative.y, relative.z);
        }

        renderCall.accept(Vec3.ZERO);
        poseStack.popPose();
    }

    /**
     * Passes renderCall the origin and the offset from corner A to corner B, for example (3, 2,
     * -2) for (0, 64, 0) to (3, 66, -2). If both corners share one sub-level, the offset is taken
     * in that sub-level's local frame under its rotation. If neither is in a sub-level, it is
     * taken in world space. Otherwise each corner is mapped to world space on its own, and no
     * rotation is applied.
     */
    private static void renderRange(PoseStack poseStack, Level level, Vec3 cam, BlockPos posA, BlockPos posB, BiConsumer<Vec3, Vec3> renderCall) {
        SubLevelAccess accessA = SableCompanion.INSTANCE.getContaining(level, posA);
        SubLevelAccess accessB = SableCompanion.INSTANCE.getContaining(level, posB);

        Vec3 localA = Vec3.atLowerCornerOf(posA);
        Vec3 localB = Vec3.atLowerCornerOf(posB);
        poseStack.pushPose();
        if (accessA != null && accessA == accessB) {
            Pose3dc pose = accessA.logicalPose();
            Vec3 global = pose.transformPosition(localA);
            Vec3 relative = global.subtract(cam);
            poseStack.translate(relative.x, relative.y, relative.z);
            applyOrientation(poseStack, pose.orientation());
            renderCall.accept(Vec3.ZERO, localB.subtract(localA));
        } else if (accessA == null && accessB == null) {
            Vec3 relative = localA.subtract(cam);
            poseStack.translate(relative.x, relative.y, relative.z);
            renderCall.accept(Vec3.ZERO, localB.subtract(localA));
        } else {
            Vec3 globalA = accessA != null ? accessA.logicalPose().transformPosition(localA) : localA;
            Vec3 globalB = accessB != null ? accessB.logicalPose().transformPosition(localB) : localB;
            Vec3 relative = globalA.subtract(cam);
            poseStack.translate(relative.x, relative.y, relative.z);
            renderCall.accept(Vec3.ZERO, globalB.subtract(globalA));
        }
        poseStack.popPose();
    }

    /**
     * PoseStack.mulPose takes a float quaternion, so each double component of the sub-level's
     * orientation is narrowed to float.
     */
    private static void applyOrientation(PoseStack poseStack, Quaterniondc orientation) {
        poseStack.mulPose(new Quaternionf((float) orientation.x(), (float) orientation.y(), (float) orientation.z(), (float) orientation.w()));
    }
}
