// Replacement for Brigadier's ParseResults: the words of an input and the nodes that matched them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;

public class ParseResults<S> {
    final String[] words;
    final CommandContext<S> context;
    /** The root, then the node matched by each word in turn. */
    final List<ArgumentBuilder<S, ?>> path = new ArrayList<>();

    ParseResults(String input, CommandContext<S> context) {
        this.words = input.split(" ", -1);
        this.context = context;
    }
}
