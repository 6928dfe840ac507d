// Stand-in for Minecraft's SharedSuggestionProvider: suggests the strings that start with what has been typed.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> m_82967_(String[] strings, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (String string : strings) {
            // Prefix only; Minecraft also matches after each underscore.
            if (string.toLowerCase(Locale.ROOT).startsWith(typed)) builder.suggest(string);
        }
        return builder.buildFuture();
    }
}
