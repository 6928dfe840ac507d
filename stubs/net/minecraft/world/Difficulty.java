// Stand-in for Minecraft's Difficulty.
package net.minecraft.world;

import java.util.Locale;
import net.minecraft.network.chat.Component;

public enum Difficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    public Component m_19033_() {
        // The game gives a translatable name; this gives plain text such as "Hard".
        return Component.m_237113_(name().charAt(0) + name().substring(1).toLowerCase(Locale.ROOT));
    }
}
