/*
 * Registers client-side chat commands that read and change the block selection held in
 * BlockSelection's static state. Two commands set the selection's corners, either from a typed
 * position or from the player's own block, and one clears it. Two more report on it: its size and
 * volume, or how many of its blocks match a block-state argument. Both reports first check
 * BlockSelection.isValidSelection, send a failure and return 0 without one, and return 1 on
 * success. Block tests read the client's loaded level.
 */
package me.prirerix.measuringstick;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.blocks.BlockInput;
import net.minecraft.commands.arguments.blocks.BlockStateArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;

public class MSCommands {
    /**
     * Called with the dispatcher and build context from the client-command registration event; the
     * build context lets the block-state argument look up block names in the game's registries.
     */
    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext ctx) {
        dispatcher.register(Commands.literal("mssize").executes(MSCommands::msSize));
        dispatcher.register(Commands.literal("mscount").then(
                Commands.argument("block", BlockStateArgument.block(ctx)).executes(MSCommands::msCount)
        ));
        dispatcher.register(Commands.literal("msclear").executes(MSCommands::msClear));

        // Without a position argument the player's current block position is used
        dispatcher.register(Commands.literal("mspos1").then(
                Commands.argument("pos", BlockPosArgument.blockPos())
                        .executes(c -> msPos1(c, BlockPosArgument.getBlockPos(c, "pos")))
        ).executes(c -> {
            assert Minecraft.getInstance().player != null;
            // blockPosition() floors the player's feet position, so a player standing at (10.7,
            // 65.0, -3.2) selects (10, 65, -4), the block above the floor.
            return msPos1(c, Minecraft.getInstance().player.blockPosition());
        }));
        dispatcher.register(Commands.literal("mspos2").then(
                Commands.argument("pos", BlockPosArgument.blockPos())
                        .executes(c -> msPos2(c, BlockPosArgument.getBlockPos(c, "pos")))
        ).executes(c -> {
            assert Minecraft.getInstance().player != null;
            return msPos2(c, Minecraft.getInstance().player.blockPosition());
        }));
    }

    /**
     * Reads the three edge lengths from BlockSelection.getDimensions as X, Y and Z at indices 0, 1
     * and 2, and reports their product as the volume; for example, 3x2x4 gives 24.
     */
    private static int msSize(CommandContext<CommandSourceStack> ctx) {
        if (!BlockSelection.isValidSelection()) {
            ctx.getSource().sendFailure(Component.literal("§cNo valid selection"));
            return 0;
        }

        int[] dimensions = BlockSelection.getDimensions();
        assert dimensions != null;
        ctx.getSource().sendSystemMessage(Component.literal(
                "§dSize (X*Y*Z): " + dimensions[0] + "x" + dimensions[1] + "x" + dimensions[2]
        ));
        ctx.getSource().sendSystemMessage(Component.literal(
                "§dVolume: " + dimensions[0] * dimensions[1] * dimensions[2]
        ));

        return 1;
    }

    /**
     * Tests each position that BlockSelection.iter hands over against the parsed block input,
     * which checks the block and any properties or data given in the argument. It then reports the
     * match count with its share of the volume, and the volume minus that count as non-matches.
     */
    private static int msCount(CommandContext<CommandSourceStack> ctx) {
        if (!BlockSelection.isValidSelection()) {
            ctx.getSource().sendFailure(Component.literal("§cNo valid selection"));
            return 0;
        }

        BlockInput block = BlockStateArgument.getBlock(ctx, "block");
        ClientLevel level = Minecraft.getInstance().level;
        assert level != null;

        // A plain int local cannot be changed inside the lambda, so the counter is held in an
        // AtomicInteger.
        AtomicInteger matches = new AtomicInteger(0);
        BlockSelection.iter(pos -> {
            // The true flag reads a block in an unloaded chunk as empty instead of as a null state.
            if (block.test(new BlockInWorld(level, pos, true))) matches.getAndIncrement();
        });

        int[] d = BlockSelection.getDimensions();
        assert d != null;
        int volume = d[0] * d[1] * d[2];

        // Locale.US fixes '.' as the decimal point, and at most two fraction digits are kept: 1
        // match in 3 blocks gives 33.33%, and 3 in 8 gives 37.5%.
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        String matchingPercentStr = nf.format((double) matches.get() / volume * 100) + "%";

        ctx.getSource().sendSystemMessage(Component.literal(
                "§dMatches: " + matches.get() + " (" + matchingPercentStr + ")"
        ));
        ctx.getSource().sendSystemMessage(Component.literal(
                "§dNon-matches: " + (volume - matches.get())
        ));

        return 1;
    }

    /**
     * Clears the same shared state that the clear-selection key clears, so both paths behave
     * alike.
     */
    private static int msClear(CommandContext<CommandSourceStack> ctx) {
        BlockSelection.clearSelection();
        ctx.getSource().sendSystemMessage(Component.literal("§dSelection cleared"));
        return 1;
    }

    /**
     * Stores the first corner through BlockSelection.pos1 and echoes it back; toShortString prints
     * it as "x, y, z".
     */
    private static int msPos1(CommandContext<CommandSourceStack> ctx, BlockPos pos) {
        BlockSelection.pos1(pos);
        ctx.getSource().sendSystemMessage(Component.literal("§dSelected first position (" + pos.toShortString() + ")"));
        return 1;
    }

    private static int msPos2(CommandContext<CommandSourceStack> ctx, BlockPos pos) {
        BlockSelection.pos2(pos);
        ctx.getSource().sendSystemMessage(Component.literal("§dSelected second position (" + pos.toShortString() + ")"));
        return 1;
    }
}
