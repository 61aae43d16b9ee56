// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.*;

public record LocalPlayer(Vec3 feet, Vec3 look) {
    public BlockPos blockPosition() { return BlockPos.containing(feet); }
    public Vec3 getEyePosition(float partialTick) { return feet.add(new Vec3(0, 1.62, 0)); }
    public Vec3 getViewVector(float partialTick) { return look; }

    /**
     * Samples the ray every 0.01 blocks as full cubes, where Minecraft clips against real block
     * shapes.
     */
    public HitResult pick(double distance, float partialTick, boolean fluids) {
        for (double step = 0; step <= distance; step += 0.01) {
            BlockPos pos = BlockPos.containing(getEyePosition(partialTick).add(look.scale(step)));
            String block = Minecraft.getInstance().level.getBlock(pos);
            if (!block.matches(fluids ? "minecraft:air" : "minecraft:(air|water|lava)")) return new BlockHitResult(pos);
        }
        return new HitResult();
    }

    public void displayClientMessage(Component message, boolean actionBar) { System.out.println((actionBar ? "[action bar] " : "") + message); }
}
