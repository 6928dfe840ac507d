/*
 * Checks the block-placing goal that joining gives a zombie on a HARD level. Each test starts from
 * a stone floor, a player five blocks above the spawn point and a zombie at 0.5 64 0.5, then ticks
 * the level and reads blocks back by name. JUnit builds a new instance per test, so every test
 * gets its own level, floor and player.
 */
package ixnefen.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.ExampleHost;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.Test;

/** The goal that the join handler gives a zombie on a HARD level, ticked by the stand-in server. */
class BlockPlacingGoalTest {
    private final ServerLevel level = new ServerLevel(Difficulty.HARD);
    private final Player player = new Player(level, 0.5, 69, 0.5);

    BlockPlacingGoalTest() {
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                // The floor is 7 by 7, with x and z from -3 to 3, four layers deep with its top at
                // y 63.
                for (int y = 60; y <= 63; y++) set(x, y, z, Blocks.f_50069_);
            }
        }
    }

    private void set(int x, int y, int z, Block block) {
        level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    private String at(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z)).toString();
    }

    /** A zombie at 0.5 64 0.5 that joined the level, then got these hands, as a /summon with hand items. */
    private Zombie zombie(Item mainhand, Item offhand) throws ReflectiveOperationException {
        // The join event is posted before the hands are set, as in ExampleHost's spawn line, so
        // these items replace any gear the handler chose. A null hand becomes the empty stack, and
        // the offhand holds 64.
        Zombie zombie = new Zombie(level, 0.5, 64, 0.5);
        ExampleHost.post(new EntityJoinLevelEvent(zombie, level));
        zombie.m_8061_(EquipmentSlot.MAINHAND, mainhand == null ? ItemStack.f_41583_ : new ItemStack(mainhand));
        zombie.m_8061_(EquipmentSlot.OFFHAND, offhand == null ? ItemStack.f_41583_ : new ItemStack(offhand, 64));
        return zombie;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /** Ticks until the block at 0 y 0 is no longer the given one, while no cobblestone has been placed at 0 64 0. */
    private void tickUntilCleared(int y, String block) {
        // Stops after 100 ticks or once the block changes. Before each tick nothing may sit at 0
        // 64 0, so clearing must finish before any building starts.
        for (int i = 0; i < 100 && at(0, y, 0).equals(block); i++) {
            assertEquals("air", at(0, 64, 0));
            tick(1);
        }
        assertEquals("air", at(0, y, 0));
    }

    @Test
    void pillarsUpWithCobblestoneTowardAPlayerAbove() throws Exception {
        Zombie zombie = zombie(null, Items.f_42594_);
        tick(60);
        assertEquals("cobblestone", at(0, 64, 0));
        assertEquals("cobblestone", at(0, 65, 0));
        // Two placed blocks, at 64 and 65, lift the zombie's feet to at least 66.
        assertTrue(zombie.m_20186_() >= 66);
    }

    @Test
    void withPickaxeMinesTheBlockOverItsHeadBeforePillaring() throws Exception {
        set(0, 66, 0, Blocks.f_50069_);
        zombie(Items.f_42385_, Items.f_42594_);
        tickUntilCleared(66, "stone");
        tick(10);
        assertEquals("cobblestone", at(0, 64, 0));
    }

    @Test
    void withPickaxeTunnelsThroughAWallAtItsHeightButNotFartherAhead() throws Exception {
        // The player stands level with the zombie, nine blocks east, so the path crosses the
        // two-high wall at x 2 while the stone at x 8 must stay.
        player.m_6034_(9.5, 64, 0.5);
        set(2, 64, 0, Blocks.f_50069_);
        set(2, 65, 0, Blocks.f_50069_);
        set(8, 64, 0, Blocks.f_50069_);
        zombie(Items.f_42385_, Items.f_42594_);
        tick(16);
        assertEquals("air", at(2, 64, 0));
        assertEquals("air", at(2, 65, 0));
        assertEquals("stone", at(8, 64, 0));
    }

    @Test
    void withPickaxeDigsDownTowardAPlayerBelow() throws Exception {
        // The player is below the floor, whose top is at y 63.
        player.m_6034_(0.5, 50, 0.5);
        Zombie zombie = zombie(Items.f_42385_, Items.f_42594_);
        tick(20);
        assertEquals("air", at(0, 63, 0));
        assertEquals("air", at(0, 62, 0));
        assertTrue(zombie.m_20186_() < 63);
    }

    @Test
    void clearsANonSolidBlockUnderItBeforeClimbing() throws Exception {
        set(0, 63, 0, Blocks.f_50034_);
        zombie(null, Items.f_42594_);
        tickUntilCleared(63, "grass");
        tick(20);
        assertEquals("cobblestone", at(0, 63, 0));
    }

    @Test
    void placesCobblestoneUnderItselfOverAVoid() throws Exception {
        // Removing the floor's x 3 column opens a void. The zombie is moved over it after joining,
        // with the player to the west.
        for (int z = -3; z <= 3; z++) {
            for (int y = 60; y <= 63; y++) level.m_46961_(new BlockPos(3, y, z), false);
        }
        player.m_6034_(-2.5, 64, 0.5);
        zombie(null, Items.f_42594_).m_6034_(3.2, 64, 0.5);
        tick(20);
        assertEquals("cobblestone", at(3, 63, 0));
    }

    @Test
    void doesNotStartWithoutCobblestoneOrForAPlayerItMayNotChase() throws Exception {
        // Comparing the map with this snapshot shows that no block was placed or broken.
        Map<BlockPos, ?> untouched = new HashMap<>(level.blocks);
        zombie(Items.f_42385_, null);
        tick(40);
        assertEquals(untouched, level.blocks);
        // Clearing the entities keeps a zombie from one round from changing blocks in the next.
        level.entities.clear();
        for (String who : new String[] {"creative", "spectator", "far"}) {
            // The far case puts the target 97 blocks above the zombie's feet.
            Player target = new Player(level, 0.5, who.equals("far") ? 64 + 97 : 69, 0.5);
            target.creative = who.equals("creative");
            target.spectator = who.equals("spectator");
            zombie(null, Items.f_42594_);
            tick(40);
            assertEquals(untouched, level.blocks, who);
            level.entities.clear();
        }
    }

    @Test
    void stopsWhenThePlayerTurnsCreative() throws Exception {
        zombie(null, Items.f_42594_);
        tick(12);
        // Cobblestone after 12 ticks shows the goal is running. One more tick lets it see the
        // creative flag before the snapshot, after which 60 ticks must change nothing.
        assertEquals("cobblestone", at(0, 64, 0));
        player.creative = true;
        tick(1);
        Map<BlockPos, ?> placed = new HashMap<>(level.blocks);
        tick(60);
        assertEquals(placed, level.blocks);
    }
}
