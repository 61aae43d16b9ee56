/*
 * Runs the mod end to end in the scripted client: run pipes text lines into standard input, drives
 * one Main.main loop over them and returns the printed lines. Selection, mode and config live in
 * static fields that outlive a run, so reset clears them before each test, and later runs in a
 * test build on earlier ones.
 */
package me.prirerix.measuringstick;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MeasuringStickTest {
    @BeforeEach
    void reset() {
        BlockSelection.selectionEnabled = false;
        BlockSelection.clearSelection();
        Config.RENDER_SELECTION_THROUGH_BLOCKS.set(true);
    }

    static List<String> run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed));
        Main.main(new String[]{MeasuringStick.class.getName()});
        System.setOut(out);
        return printed.toString().lines().toList();
    }

    @Test
    void keysAndRightClickSelectOnlyInSelectionMode() throws Exception {
        assertEquals(List.of("Used minecraft:stone at 2, 65, 0", "[action bar] Block selection mode enabled"),
                run("block 2 65 0 stone", "use", "key g", "use", "player 0.5 64 0.5 0 0 1", "use ctrl", "use"));
        assertEquals(List.of(new BlockPos(2, 65, 0), new BlockPos(0, 65, 3)), List.of(BlockSelection.pos1, BlockSelection.pos2));
        // This run starts with a new level that has no stone and with the default player, but
        // selection mode and both corners carry over; ctrl-use restarts the selection at (3, 65,
        // 0).
        run("use ctrl");
        assertEquals(new BlockPos(3, 65, 0), BlockSelection.pos1);
        assertNull(BlockSelection.pos2);
        assertEquals(List.of("[action bar] Selection cleared", "[action bar] Block selection mode disabled"), run("key k", "key g"));
        assertNull(BlockSelection.pos1);
    }

    @Test
    void commandsSetCornersAndReportOnTheSelection() throws Exception {
        // /mspos1 300 64 2 and the bare /mspos2 at (0, 64, 0) span 301x1x3 = 903 blocks. Both
        // stones lie inside, giving 2/903 ≈ 0.22%. The last line lacks a third coordinate.
        assertEquals(List.of("No valid selection", "Selected first position (300, 64, 2)", "Selected second position (0, 64, 0)",
                "Size (X*Y*Z): 301x1x3", "Volume: 903", "Matches: 2 (0.22%)", "Non-matches: 901", "Selection cleared", "No valid selection",
                "Error: Unknown or incomplete command: 1 2"), run("block 0 64 0 stone", "block 3 64 2 minecraft:stone", "/mscount stone",
                "/mspos1 300 64 2", "/mspos2", "/mssize", "/mscount stone", "/msclear", "/mssize", "/mspos1 1 2"));
    }

    @Test
    void renderDrawsEachBoxOnceAFrameAsTheLoadedConfigScreenSets() throws Exception {
        List<String> frames = run("key g", "block 3 65 0 stone", "/mspos1 0 64 0", "/mspos2 1 64 0", "render",
                "key g", "config renderSelectionThroughBlocks false", "render");
        assertEquals("box 50,200,240,255 -0.001,63.999,-0.001 2.001,65.001,1.001 depth off", frames.get(3));
        // After the config line turns the option off, the box prints with depth on; 0.997 to 2.003
        // on x is the single block x=1 grown by 0.003.
        assertEquals("box 230,240,50,255 0.997,63.997,-0.003 2.003,65.003,1.003 depth on", frames.get(14));
        assertEquals(15, frames.size());
    }

    @Test
    void renderRangeFollowsSubLevels() throws Exception {
        List<String> frames = run("sublevel 0 0 0 3 0 2 10 0 0 90", "/mspos1 0 0 0", "/mspos2 3 0 2", "render", "/mspos2 9 0 9", "render");
        // A 90° turn about Y sends (x, z) to (z, -x) before the +10 x offset, so the biased
        // corners (-0.001, -0.001) and (4.001, 3.001) become (9.999, 0.001) and (13.001, -4.001).
        assertEquals("box 50,200,240,255 9.999,-0.001,0.001 13.001,1.001,-4.001 depth off", frames.get(2));
        // (9, 0, 9) lies outside the sub-level, so only pos1 moves, to (10, 0, 0); the box then
        // spans blocks (9, 0, 0) to (10, 0, 9).
        assertEquals("box 50,200,240,255 8.999,-0.001,-0.001 11.001,1.001,10.001 depth off", frames.get(8));
    }
}
