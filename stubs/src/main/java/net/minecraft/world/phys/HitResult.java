// Stand-in for Minecraft's HitResult.
package net.minecraft.world.phys;

public class HitResult {
    public enum Type { MISS, BLOCK }

    /**
     * Block results here are always BLOCK, where Minecraft's can report MISS.
     */
    public Type getType() { return this instanceof BlockHitResult ? Type.BLOCK : Type.MISS; }
}
