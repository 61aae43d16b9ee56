// Stand-in for Minecraft's RenderSystem.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean depthTest = true;

    /**
     * Only flips a flag that is read at flush time; Minecraft toggles OpenGL depth testing.
     */
    public static void disableDepthTest() { depthTest = false; }
    public static void enableDepthTest() { depthTest = true; }
}
