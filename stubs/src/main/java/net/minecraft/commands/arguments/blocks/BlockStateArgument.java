// Stand-in for Minecraft's BlockStateArgument.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.context.CommandContext;
import java.util.Deque;
import java.util.function.Function;
import net.minecraft.commands.CommandBuildContext;

public class BlockStateArgument {
    /**
     * Any word passes as a block id, where Minecraft rejects unknown blocks.
     */
    public static Function<Deque<String>, BlockInput> block(CommandBuildContext context) { return words -> new BlockInput(words.pop()); }
    public static BlockInput getBlock(CommandContext<?> context, String name) { return context.getArgument(name, BlockInput.class); }
}
