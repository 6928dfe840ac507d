/*
 * Checks the zombiediff command's replies, return values, permission handling and completion,
 * using a fresh dispatcher per test. Commands are registered before each test, and the override is
 * reset after each so one test's setting cannot change another. Replies collect in messages in the
 * order they were sent.
 */
package ixnefen.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import example.ExampleHost;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraftforge.event.RegisterCommandsEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ZombieDiffCommandTest {
    private final List<String> messages = new ArrayList<>();
    private final ServerLevel level = new ServerLevel(Difficulty.HARD);
    /**
     * Level 2 is the lowest permission accepted; a source at level 1 is refused below.
     */
    private final CommandSourceStack operator = new CommandSourceStack(level, 2, messages::add);
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    @BeforeEach
    void registerCommands() throws ReflectiveOperationException {
        ExampleHost.post(new RegisterCommandsEvent(dispatcher));
    }

    @AfterEach
    void resetOverride() throws CommandSyntaxException {
        dispatcher.execute("zombiediff reset", operator);
    }

    @Test
    void startRegistersTheCommandsAndRunsInputLines() throws Exception {
        // main reads System.in until end of input, so one line followed by the end of the stream
        // lets it return. The real streams are restored in finally even if main throws.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("/zombiediff info\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            // "easy" is upper-cased to Difficulty.EASY, which info reports as Easy.
            ExampleHost.main(new String[] {"easy"});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains("跟随世界难度: Easy"));
    }

    @Test
    void setInAnyCaseThenInfoShowsTheOverride() throws CommandSyntaxException {
        // Mixed case is accepted and shown as RIP; success returns 1.
        assertEquals(1, dispatcher.execute("zombiediff RiP", operator));
        assertEquals(1, dispatcher.execute("zombiediff info", operator));
        assertTrue(messages.get(0).startsWith("✅ 已设置全局难度为: RIP 模式"));
        assertTrue(messages.get(1).contains("当前模式: §f自定义: RIP\n"));
    }

    @Test
    void resetFollowsTheWorldDifficultyAgain() throws CommandSyntaxException {
        dispatcher.execute("zombiediff destruction", operator);
        assertEquals(1, dispatcher.execute("zombiediff reset", operator));
        dispatcher.execute("zombiediff info", operator);
        // Index 1, because message 0 is the reply to destruction.
        assertEquals("🔄 已重置为世界难度: Hard", messages.get(1));
        assertTrue(messages.get(2).contains("跟随世界难度: Hard\n"));
    }

    @Test
    void unknownDifficultyFailsAndReturnsZero() throws CommandSyntaxException {
        // An unknown difficulty is not a syntax error: the command returns 0 and replies with the
        // valid options.
        assertEquals(0, dispatcher.execute("zombiediff bogus", operator));
        assertEquals(List.of("无效的难度！可用选项: easy, normal, hard, rip, destruction, reset"), messages);
    }

    @Test
    void sourceBelowPermissionLevelTwoIsRefused() {
        CommandSourceStack player = new CommandSourceStack(level, 1, messages::add);
        // The refused child does not match, so the dispatcher throws before the command runs and
        // nothing is sent.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("zombiediff hard", player));
        assertTrue(messages.isEmpty());
    }

    @Test
    void completesTheDifficultyBeingTyped() throws CommandSyntaxException {
        // Only the children starting with r are suggested, in this order.
        assertEquals(List.of("rip", "reset"),
                dispatcher.getCompletionSuggestions(dispatcher.parse("zombiediff r", operator)).join().getList());
    }
}
