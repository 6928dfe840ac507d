// Replacement for Brigadier's ArgumentBuilder: a node of the command tree with its children, requirement and command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    protected abstract T getThis();

    /** Whether this node takes the word; an argument node stores what it parsed in the context. */
    protected abstract boolean accepts(String word, CommandContext<S> context);

    public abstract void suggest(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException;

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public List<ArgumentBuilder<S, ?>> getArguments() {
        return arguments;
    }

    public Predicate<S> getRequirement() {
        return requirement;
    }

    public Command<S> getCommand() {
        return command;
    }

    /** The child that takes the word: a literal named so wins over an argument; refused children don't count. */
    public ArgumentBuilder<S, ?> match(String word, CommandContext<S> context) {
        ArgumentBuilder<S, ?> found = null;
        for (ArgumentBuilder<S, ?> child : arguments) {
            if (!child.requirement.test(context.getSource())) continue;
            if (child instanceof LiteralArgumentBuilder && child.accepts(word, context)) return child;
            if (found == null && child instanceof RequiredArgumentBuilder && child.accepts(word, context)) found = child;
        }
        return found;
    }
}
