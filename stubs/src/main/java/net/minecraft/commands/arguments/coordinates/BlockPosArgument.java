// Stand-in for Minecraft's BlockPosArgument.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.context.CommandContext;
import java.util.Deque;
import java.util.function.Function;
import net.minecraft.core.BlockPos;

public class BlockPosArgument {
    /**
     * Accepts plain integers only, where Minecraft also accepts ~ and ^ coordinates.
     */
    public static Function<Deque<String>, BlockPos> blockPos() { return words -> new BlockPos(Integer.parseInt(words.pop()), Integer.parseInt(words.pop()), Integer.parseInt(words.pop())); }
    public static BlockPos getBlockPos(CommandContext<?> context, String name) { return context.getArgument(name, BlockPos.class); }
}
