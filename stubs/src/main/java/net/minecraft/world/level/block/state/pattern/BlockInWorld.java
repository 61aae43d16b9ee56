// Stand-in for Minecraft's BlockInWorld.
package net.minecraft.world.level.block.state.pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record BlockInWorld(Level level, BlockPos pos, boolean loadChunks) {
    /**
     * Reads the level on every call, where Minecraft caches the first state it finds.
     */
    public String getState() { return loadChunks || level.hasChunkAt(pos) ? level.getBlock(pos) : null; }
}
