// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import net.minecraft.core.BlockPos;

public class Level {
    public final HashMap<BlockPos, String> blocks = new HashMap<>();

    public String getBlock(BlockPos pos) { return blocks.getOrDefault(pos, "minecraft:air"); }
    /**
     * Chunks count as loaded only within 255 blocks of the origin on x and z, where Minecraft
     * checks the chunks actually loaded.
     */
    public boolean hasChunkAt(BlockPos pos) { return Math.abs(pos.getX()) < 256 && Math.abs(pos.getZ()) < 256; }
}
