// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    /**
     * Holds only a position, where Minecraft's also holds the hit point and face.
     */
    public BlockHitResult(BlockPos pos) { this.pos = pos; }
    public BlockPos getBlockPos() { return pos; }
}
