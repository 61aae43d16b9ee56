/*
 * Draws selection outlines as coloured line boxes that wrap whole blocks, pushed out past the
 * block faces by a bias. Each box is flushed right away, so the through-blocks option applies to
 * that box alone.
 */
package me.prirerix.measuringstick;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.Vec3;

public class RenderUtils {
    public record Color(int r, int g, int b, int a) {}

    public static void block(PoseStack poseStack, MultiBufferSource.BufferSource buffers, Vec3 pos, float bias, Color color) {
        blockRange(poseStack, buffers, pos, pos, bias, color);
    }

    // Drawn before the depth test is back on, so with the option set the lines show through blocks.
    public static void blockRange(PoseStack poseStack, MultiBufferSource.BufferSource buffers, Vec3 a, Vec3 b, float bias, Color color) {
        // The option is read once, so depth testing is switched back on exactly when it was
        // switched off.
        boolean throughBlocks = Config.RENDER_SELECTION_THROUGH_BLOCKS.get();
        if (throughBlocks) RenderSystem.disableDepthTest();
        // Positions are lower block corners, so the max side adds 1. For example, a=b=(0,64,0)
        // with bias 0.001 spans -0.001,63.999,-0.001 to 1.001,65.001,1.001. Colour channels are
        // scaled from 0–255 to 0–1.
        LevelRenderer.renderLineBox(poseStack, buffers.getBuffer(RenderType.lines()),
                Math.min(a.x, b.x) - bias, Math.min(a.y, b.y) - bias, Math.min(a.z, b.z) - bias,
                Math.max(a.x, b.x) + 1 + bias, Math.max(a.y, b.y) + 1 + bias, Math.max(a.z, b.z) + 1 + bias,
                color.r() / 255f, color.g() / 255f, color.b() / 255f, color.a() / 255f);
        buffers.endBatch(RenderType.lines());
        if (throughBlocks) RenderSystem.enableDepthTest();
    }
}
