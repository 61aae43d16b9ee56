// Stand-in for Minecraft's BlockInput.
package net.minecraft.commands.arguments.blocks;

import net.minecraft.world.level.block.state.pattern.BlockInWorld;

public record BlockInput(String id) {
    public BlockInput {
        if (!id.contains(":")) id = "minecraft:" + id;
    }

    /**
     * Compares ids only, where Minecraft also checks the given properties and tag data.
     */
    public boolean test(BlockInWorld block) { return block.getState().equals(id); }
}
