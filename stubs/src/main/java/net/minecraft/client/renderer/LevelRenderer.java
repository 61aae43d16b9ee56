// Stand-in for Minecraft's LevelRenderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Locale;
import java.util.function.Consumer;
import org.joml.Vector3f;

public class LevelRenderer {
    /**
     * Prints one line with the pose-moved corners, where Minecraft emits the box edges as line
     * vertices.
     */
    public static void renderLineBox(PoseStack poseStack, Consumer<String> buffer, double minX, double minY, double minZ,
                                     double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        Vector3f min = poseStack.transformPosition((float) minX, (float) minY, (float) minZ, new Vector3f());
        Vector3f max = poseStack.transformPosition((float) maxX, (float) maxY, (float) maxZ, new Vector3f());
        buffer.accept(String.format(Locale.ROOT, "box %.0f,%.0f,%.0f,%.0f %.3f,%.3f,%.3f %.3f,%.3f,%.3f", red * 255, green * 255,
                blue * 255, alpha * 255, min.x, min.y, min.z, max.x, max.y, max.z));
    }
}
