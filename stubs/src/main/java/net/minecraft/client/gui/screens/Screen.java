// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

public class Screen {
    public static boolean controlDown;

    public static boolean hasControlDown() { return controlDown; }
}
