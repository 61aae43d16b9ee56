/*
 * Builds the mod's client configuration spec with one boolean, on by default, for drawing the
 * selection through blocks; the mod constructor registers it as a client config.
 */
package me.prirerix.measuringstick;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue RENDER_SELECTION_THROUGH_BLOCKS = BUILDER
            .comment("Whether the selection should be visible through blocks / walls")
            .define("renderSelectionThroughBlocks", true);

    static final ModConfigSpec SPEC = BUILDER.build();
}
