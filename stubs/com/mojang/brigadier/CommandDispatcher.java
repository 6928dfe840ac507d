// Replacement for Brigadier's CommandDispatcher: holds the command tree, runs commands and suggests words.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Brigadier's register returns the built LiteralCommandNode; this stub returns nothing.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Walks the tree word by word, as far as the words match children that the source may use. */
    public ParseResults<S> parse(String input, S source) {
        ParseResults<S> parse = new ParseResults<>(input, new CommandContext<>(source));
        ArgumentBuilder<S, ?> node = root;
        for (String word : parse.words) {
            parse.path.add(node);
            node = node.match(word, parse.context);
            if (node == null) return parse;
        }
        parse.path.add(node);
        return parse;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ParseResults<S> parse = parse(input, source);
        ArgumentBuilder<S, ?> last = parse.path.get(parse.path.size() - 1);
        if (parse.path.size() <= parse.words.length || last.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return last.getCommand().run(parse.context);
    }

    /** Suggests completions of the last word from the children of the node before it. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) throws CommandSyntaxException {
        int last = parse.words.length - 1;
        SuggestionsBuilder builder = new SuggestionsBuilder(parse.words[last]);
        if (parse.path.size() > last) {
            for (ArgumentBuilder<S, ?> child : parse.path.get(last).getArguments()) {
                if (child.getRequirement().test(parse.context.getSource())) child.suggest(parse.context, builder);
            }
        }
        return builder.buildFuture();
    }
}
