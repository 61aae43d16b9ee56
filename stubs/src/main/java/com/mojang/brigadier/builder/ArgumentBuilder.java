// Stand-in for Brigadier's node builder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private final String name;
    private final Function<Deque<String>, ?> parser;
    private ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, Function<Deque<String>, ?> parser) { this.name = name; this.parser = parser; }
    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return (T) this; }
    public T executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return (T) this; }

    public int run(Deque<String> words, S source, Map<String, Object> arguments) {
        if (words.isEmpty() && command != null) return command.applyAsInt(new CommandContext<>(source, arguments));
        for (ArgumentBuilder<S, ?> child : children) {
            Deque<String> rest = new ArrayDeque<>(words);
            try {
                arguments.put(child.name, child.parser.apply(rest));
            } catch (RuntimeException e) {
                continue;
            }
            // The first child that parses is run, with no fallback if it fails further down;
            // Brigadier weighs every branch before running one.
            return child.run(rest, source, arguments);
        }
        throw new IllegalArgumentException("Unknown or incomplete command: " + String.join(" ", words));
    }
}
