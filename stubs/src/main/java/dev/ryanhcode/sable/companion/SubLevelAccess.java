// Stand-in for Sable's sub-level.
package dev.ryanhcode.sable.companion;

import dev.ryanhcode.sable.companion.math.Pose3dc;
import net.minecraft.core.BlockPos;

public record SubLevelAccess(BlockPos from, BlockPos to, Pose3dc logicalPose) {
    boolean contains(BlockPos pos) {
        return in(pos.getX(), from.getX(), to.getX()) && in(pos.getY(), from.getY(), to.getY()) && in(pos.getZ(), from.getZ(), to.getZ());
    }

    static boolean in(int value, int a, int b) { return Math.min(a, b) <= value && value <= Math.max(a, b); }
}
