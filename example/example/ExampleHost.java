// Example that plays the host's part (Forge and the server): it constructs the mod, hands events to its subscriber,
// registers its commands, and runs lines from standard input in a small server level.
package example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import ixnefen.IxnefenMod;
import ixnefen.procedures.BetterzombieShiTiYouXiKeGengXinShiProcedure;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Its static post is also how the tests deliver events, so the mod's handlers are reached the same
 * way from main and from JUnit.
 */
public class ExampleHost {
    /** The class Forge would find by its @Mod.EventBusSubscriber annotation. */
    private static final Class<?> SUBSCRIBER = BetterzombieShiTiYouXiKeGengXinShiProcedure.class;
    /**
     * These are the only names a block line accepts. Any other name makes get return null, and the
     * m_49966_() call then throws a NullPointerException that the input loop catches and prints.
     */
    private static final Map<String, Block> BLOCKS = Map.of("stone", Blocks.f_50069_, "cobblestone", Blocks.f_50652_,
            "grass", Blocks.f_50034_, "air", Blocks.f_50016_);

    /** Hands the event to each static @SubscribeEvent method of the mod's subscriber whose parameter takes it. */
    public static void post(Object event) throws ReflectiveOperationException {
        // Events are delivered only when the subscriber's modid equals IxnefenMod's @Mod value,
        // here ixnefen. On a mismatch post returns and every event is silently dropped.
        String modId = IxnefenMod.class.getAnnotation(Mod.class).value();
        if (!SUBSCRIBER.getAnnotation(Mod.EventBusSubscriber.class).modid().equals(modId)) return;
        // getMethods yields only public methods, in no fixed order, so a non-public handler is
        // never called and handlers for one event run in no set sequence.
        for (Method method : SUBSCRIBER.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterTypes()[0].isInstance(event)) {
                // The null receiver suits a static method. An exception thrown inside a handler
                // arrives wrapped in InvocationTargetException, which is a
                // ReflectiveOperationException, and leaves post.
                method.invoke(null, event);
            }
        }
    }

    /** A whole x or z stands for the middle of its block, as in the game's commands. */
    private static double centred(String coordinate) {
        // For example "3" gives 3.5, "-2" gives -1.5 (the middle of the block from -2 to -1), and
        // "3.0" stays 3.0.
        return Double.parseDouble(coordinate) + (coordinate.contains(".") ? 0 : 0.5);
    }

    /**
     * Line forms are /command, tab partial, player x y z, block x y z name, spawn kind x y z
     * [slot=item ...] and tick n. An unknown args[0] makes valueOf throw before any line is read.
     */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        ServerLevel level = new ServerLevel(args.length > 0 ? Difficulty.valueOf(args[0].toUpperCase(Locale.ROOT)) : Difficulty.NORMAL);
        // The floor is 33 by 33 and four layers deep, from y 60 to 63, so y 64 is the first free
        // layer.
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                for (int y = 60; y <= 63; y++) level.m_7731_(new BlockPos(x, y, z), Blocks.f_50069_.m_49966_(), 3);
            }
        }
        Player player = new Player(level, 8, 64, 8);
        Map<String, Item> handItems = new HashMap<>();
        // Collects every sword and pickaxe among the public fields of Items, plus f_42594_. Each
        // is keyed by its toString, which is the name a spawn line's slot=item must use.
        for (Field field : Items.class.getFields()) {
            Item item = (Item) field.get(null);
            if (item instanceof SwordItem || item instanceof PickaxeItem || item == Items.f_42594_) handItems.put(item.toString(), item);
        }

        new IxnefenMod();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        post(new RegisterCommandsEvent(dispatcher));
        // Permission level 4 passes the zombiediff requirement, which the command tests show
        // accepts level 2 and refuses level 1.
        CommandSourceStack console = new CommandSourceStack(level, 4, out::println);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // A blank line splits into one empty word, matches no branch and prints nothing. The
            // slash check uses the untrimmed line, so a leading space makes a command an unknown
            // line.
            String[] w = line.trim().split("\\s+");
            try {
                if (line.startsWith("/")) {
                    dispatcher.execute(line.substring(1), console);
                } else if (w[0].equals("tab")) {
                    // Everything after "tab " is kept untrimmed, so "tab zombiediff " ends in an
                    // empty word and asks for every child of zombiediff. A bare "tab" throws
                    // StringIndexOutOfBoundsException, which is printed.
                    out.println(dispatcher.getCompletionSuggestions(dispatcher.parse(line.substring(4), console)).join().getList());
                } else if (w[0].equals("player")) {
                    player.m_6034_(centred(w[1]), Double.parseDouble(w[2]), centred(w[3]));
                } else if (w[0].equals("block")) {
                    BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
                    level.m_7731_(pos, BLOCKS.get(w[4]).m_49966_(), 3);
                } else if (w[0].equals("spawn")) {
                    double x = centred(w[2]), y = Double.parseDouble(w[3]), z = centred(w[4]);
                    Monster mob = switch (w[1]) {
                        case "zombie" -> new Zombie(level, x, y, z);
                        case "husk" -> new Husk(level, x, y, z);
                        case "drowned" -> new Drowned(level, x, y, z);
                        case "zombie_villager" -> new ZombieVillager(level, x, y, z);
                        case "skeleton" -> new Skeleton(level, x, y, z);
                        case "stray" -> new Stray(level, x, y, z);
                        case "wither_skeleton" -> new WitherSkeleton(level, x, y, z);
                        default -> throw new IllegalArgumentException("unknown mob " + w[1]);
                    };
                    // The join event is posted before the hand items are set, so the line's items
                    // replace whatever the handler equipped. With no slot=item words, the
                    // handler's gear stays.
                    post(new EntityJoinLevelEvent(mob, level));
                    if (w.length > 5) {
                        // Hand items as a /summon names them: both hands hold just what the line says.
                        mob.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                        mob.m_8061_(EquipmentSlot.OFFHAND, ItemStack.f_41583_);
                        for (int i = 5; i < w.length; i++) {
                            // A word without "=" leaves hand with one element, so hand[1] throws;
                            // an unknown slot name makes valueOf throw. Both are caught and
                            // printed.
                            String[] hand = w[i].split("=");
                            Item item = handItems.get(hand[1]);
                            if (item == null) throw new IllegalArgumentException("not a hand item: " + hand[1]);
                            // f_42594_ comes as a stack of 64, and every other hand item as one.
                            mob.m_8061_(EquipmentSlot.valueOf(hand[0].toUpperCase(Locale.ROOT)), new ItemStack(item, item == Items.f_42594_ ? 64 : 1));
                        }
                    }
                    out.println(w[1] + ": health " + mob.m_21223_());
                    mob.attributes.forEach((attribute, instance) -> out.println("  " + attribute + " " + instance.m_22115_()));
                    for (EquipmentSlot slot : EquipmentSlot.values()) out.println("  " + slot + " " + mob.m_6844_(slot));
                    mob.f_21345_.goals.forEach((goal, priority) -> out.println("  goal " + goal.getClass().getSimpleName() + " priority " + priority));
                } else if (w[0].equals("tick")) {
                    for (int i = 0; i < Integer.parseInt(w[1]); i++) {
                        // A copy is needed because level.blocks changes during the tick.
                        // Comparison is by reference: a new or replaced state prints placed, and a
                        // vanished key prints broken.
                        Map<BlockPos, BlockState> before = new HashMap<>(level.blocks);
                        level.tick();
                        level.blocks.forEach((pos, state) -> {
                            if (before.get(pos) != state) out.println("placed " + state + " at " + pos);
                        });
                        before.forEach((pos, state) -> {
                            if (!level.blocks.containsKey(pos)) out.println("broken " + state + " at " + pos);
                        });
                    }
                    // Mob positions are printed once, after all n ticks, and Locale.ROOT keeps the
                    // decimal separator a point.
                    for (Entity entity : level.entities) {
                        if (entity instanceof Mob mob) {
                            out.printf(Locale.ROOT, "%s at %.2f %.2f %.2f%n", mob.getClass().getSimpleName(), mob.m_20185_(), mob.m_20186_(), mob.m_20189_());
                        }
                    }
                } else if (!line.isBlank()) {
                    out.println("unknown line: " + line);
                }
            } catch (CommandSyntaxException | RuntimeException e) {
                // The loop continues after a syntax or runtime error, but a
                // ReflectiveOperationException from post is not caught and ends main.
                out.println(e.getMessage());
            }
        }
    }
}
