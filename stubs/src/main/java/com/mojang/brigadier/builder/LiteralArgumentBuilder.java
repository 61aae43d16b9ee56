// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import java.util.Optional;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    /**
     * A mismatched word throws NoSuchElementException here, where Brigadier throws
     * CommandSyntaxException.
     */
    private LiteralArgumentBuilder(String literal) { super(literal, words -> Optional.of(words.pop()).filter(literal::equals).orElseThrow()); }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
}
