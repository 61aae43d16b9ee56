// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }
    /**
     * Splits the input on whitespace, where Brigadier parses with a StringReader and throws
     * CommandSyntaxException on bad input.
     */
    public int execute(String input, S source) { return root.run(new ArrayDeque<>(List.of(input.trim().split("\\s+"))), source, new HashMap<>()); }
}
