// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final int key;
    private int clicks;

    /**
     * Name and category are dropped, while Minecraft's KeyMapping keeps both.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) { this.key = key; }
    public void click() { clicks++; }
    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
}
