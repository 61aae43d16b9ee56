// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.builder.*;
import java.util.Deque;
import java.util.function.Function;

public class Commands {
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
    /**
     * Takes a word-reading function, where Minecraft takes an ArgumentType and returns a
     * RequiredArgumentBuilder.
     */
    public static ArgumentBuilder<CommandSourceStack, ?> argument(String name, Function<Deque<String>, ?> type) { return new ArgumentBuilder<>(name, type); }
}
