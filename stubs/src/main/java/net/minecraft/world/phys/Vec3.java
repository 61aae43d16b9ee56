// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public static Vec3 atLowerCornerOf(BlockPos pos) { return new Vec3(pos.getX(), pos.getY(), pos.getZ()); }
    public Vec3 add(Vec3 other) { return new Vec3(x + other.x, y + other.y, z + other.z); }
    public Vec3 subtract(Vec3 other) { return add(other.scale(-1)); }
    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }
    /**
     * A zero vector gives NaN here, where Minecraft returns ZERO for a near-zero length.
     */
    public Vec3 normalize() { return scale(1 / Math.sqrt(x * x + y * y + z * z)); }
}
