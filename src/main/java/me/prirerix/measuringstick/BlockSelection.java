/*
 * Keeps one client-wide block selection in static fields. selectPos fills pos1, then pos2, then
 * starts over. Every corner setter rebuilds the middle blocks in centers, and clearSelection wipes
 * the corners and centers together. Once both corners exist, getDimensions and iter treat them as
 * an inclusive box, whichever order they were picked in.
 */
package me.prirerix.measuringstick;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;

public class BlockSelection {
    public static boolean selectionEnabled;
    public static BlockPos targetedBlock;
    public static BlockPos pos1;
    public static BlockPos pos2;
    /**
     * Null before any corner is set and after clearSelection, and an empty list while only one
     * corner is set.
     */
    public static List<BlockPos> centers;

    public static boolean isValidSelection() {
        return pos1 != null && pos2 != null;
    }

    public static int[] getDimensions() {
        if (!isValidSelection()) return null;
        // Counts are inclusive: corners x=0 and x=3 give 4, and equal corners give 1.
        return new int[]{Math.abs(pos1.getX() - pos2.getX()) + 1, Math.abs(pos1.getY() - pos2.getY()) + 1, Math.abs(pos1.getZ() - pos2.getZ()) + 1};
    }

    public static void iter(Consumer<BlockPos> consumer) {
        if (!isValidSelection()) return;
        // Each axis runs from min to max, so corner order does not matter; a 2x1x3 box hands the
        // consumer 6 fresh positions.
        for (int x = Math.min(pos1.getX(), pos2.getX()); x <= Math.max(pos1.getX(), pos2.getX()); x++)
            for (int y = Math.min(pos1.getY(), pos2.getY()); y <= Math.max(pos1.getY(), pos2.getY()); y++)
                for (int z = Math.min(pos1.getZ(), pos2.getZ()); z <= Math.max(pos1.getZ(), pos2.getZ()); z++)
                    consumer.accept(new BlockPos(x, y, z));
    }

    public static void pos1(BlockPos pos) {
        pos1 = pos;
        updateCenters();
    }

    public static void pos2(BlockPos pos) {
        pos2 = pos;
        updateCenters();
    }

    public static void selectPos(BlockPos pos) {
        if (pos1 == null) {
            pos1(pos);
        } else if (pos2 == null) {
            pos2(pos);
        } else {
            // pos2 is dropped before pos1 is set, so the rebuild sees a single corner and leaves
            // centers empty instead of pairing the new pos1 with the old pos2.
            pos2 = null;
            pos1(pos);
        }
    }

    public static void clearSelection() {
        pos1 = null;
        pos2 = null;
        centers = null;
    }

    public static void toggleSelectionMode() {
        selectionEnabled = !selectionEnabled;
    }

    private static void updateCenters() {
        centers = new ArrayList<>();
        if (!isValidSelection()) return;
        for (int x : middle(pos1.getX(), pos2.getX()))
            for (int y : middle(pos1.getY(), pos2.getY()))
                for (int z : middle(pos1.getZ(), pos2.getZ()))
                    centers.add(new BlockPos(x, y, z));
    }

    // One middle coordinate of an odd length, two of an even one: 0 and 3 give 1 and 2.
    private static int[] middle(int a, int b) {
        // floorDiv keeps low at or below high for negative sums: -3 and 0 give -2 and -1, where
        // plain / would give -1 and -2.
        int low = Math.floorDiv(a + b, 2);
        int high = a + b - low;
        return low == high ? new int[]{low} : new int[]{low, high};
    }
}
