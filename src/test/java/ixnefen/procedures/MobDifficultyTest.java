/*
 * Checks what the subscriber's handlers do to monsters: stats, gear, drop chances and goals by
 * difficulty and type, the zombiediff override, health scaling, repeat joins and conversions, and
 * the spawn procedure's effects. Each test builds its own levels and posts events through
 * ExampleHost.post. An override set by the command outlives that call, so the test that sets one
 * resets it in a finally block.
 */
package ixnefen.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import example.ExampleHost;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import org.junit.jupiter.api.Test;

class MobDifficultyTest {
    /**
     * Posts the join event with the mob's own level and returns the mob with its type, so a test
     * can create, join and inspect in one expression.
     */
    private static <T extends Mob> T join(T mob) throws ReflectiveOperationException {
        ExampleHost.post(new EntityJoinLevelEvent(mob, mob.m_9236_()));
        return mob;
    }

    private static double base(Mob mob, Attribute attribute) {
        return mob.m_21051_(attribute).m_22115_();
    }

    @Test
    void zombieJoiningHardLevelGetsHardStatsGearDropChancesAndGoal() throws Exception {
        Zombie zombie = join(new Zombie(new ServerLevel(Difficulty.HARD), 0, 64, 0));
        assertEquals(40.0, base(zombie, Attributes.f_22276_));
        assertEquals(40.0f, zombie.m_21223_());
        assertEquals(32.0, base(zombie, Attributes.f_22277_));
        assertEquals(0.28, base(zombie, Attributes.f_22279_));
        assertEquals(2.0, base(zombie, Attributes.f_22284_));
        assertEquals(1.0, base(zombie, Attributes.f_22285_));
        assertEquals(0.2, base(zombie, Attributes.f_22278_));
        // The tolerance covers rounding, since 3.0 * 1.4 evaluates to 4.199999999999999 rather
        // than 4.2.
        assertEquals(3.0 * 1.4, base(zombie, Attributes.f_22281_), 1e-9);
        assertEquals(0.2f, zombie.dropChances.get(EquipmentSlot.MAINHAND));
        assertEquals(0.1f, zombie.dropChances.get(EquipmentSlot.HEAD));
        // There is exactly one goal, at priority 5, and the next line checks that it is a
        // BlockPlacingGoal.
        assertEquals(List.of(5), List.copyOf(zombie.f_21345_.goals.values()));
        assertInstanceOf(BetterzombieShiTiYouXiKeGengXinShiProcedure.BlockPlacingGoal.class,
                zombie.f_21345_.goals.keySet().iterator().next());
    }

    @Test
    void overrideWinsAndPeacefulFallsBackToNormal() throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        ExampleHost.post(new RegisterCommandsEvent(dispatcher));
        ServerLevel peaceful = new ServerLevel(Difficulty.PEACEFUL);
        CommandSourceStack operator = new CommandSourceStack(peaceful, 4, message -> { });
        // destruction on a PEACEFUL level gives 80. reset runs in finally so a failed assertion
        // cannot leave the override set for other tests; afterwards PEACEFUL yields 30, which the
        // test name calls the NORMAL value.
        dispatcher.execute("zombiediff destruction", operator);
        try {
            assertEquals(80.0, base(join(new Zombie(peaceful, 0, 64, 0)), Attributes.f_22276_));
        } finally {
            dispatcher.execute("zombiediff reset", operator);
        }
        assertEquals(30.0, base(join(new Zombie(peaceful, 0, 64, 0)), Attributes.f_22276_));
    }

    @Test
    void typesAdjustTheirConfig() throws Exception {
        ServerLevel normal = new ServerLevel(Difficulty.NORMAL);
        Husk husk = join(new Husk(normal, 0, 64, 0));
        // Husks get 33 where a zombie on NORMAL's values gets 30.
        assertEquals(33.0, base(husk, Attributes.f_22276_), 1e-9);
        assertEquals(2.0, base(husk, Attributes.f_22284_));
        Drowned drowned = join(new Drowned(normal, 0, 64, 0));
        assertEquals(0.3, base(drowned, Attributes.f_22279_), 1e-9);
        // Written as a factor of 24, the same base the skeleton check below multiplies by 1.2; a
        // drowned keeps one goal.
        assertEquals(24.0 * 1.3, base(drowned, Attributes.f_22277_), 1e-9);
        assertEquals(1, drowned.f_21345_.goals.size());

        WitherSkeleton witherSkeleton = join(new WitherSkeleton(normal, 0, 64, 0));
        assertEquals(36.0, base(witherSkeleton, Attributes.f_22276_), 1e-9);
        assertEquals(3.0, base(witherSkeleton, Attributes.f_22284_));
        assertEquals(Items.f_42383_, witherSkeleton.m_21205_().m_41720_());
        // Skeleton, stray and wither skeleton share the 1.2 factor and get no goal. Only the
        // wither skeleton also holds f_42383_ in its main hand.
        for (Mob skeleton : List.of(witherSkeleton, join(new Skeleton(normal, 0, 64, 0)), join(new Stray(normal, 0, 64, 0)))) {
            assertEquals(24.0 * 1.2, base(skeleton, Attributes.f_22277_), 1e-9);
            assertTrue(skeleton.f_21345_.goals.isEmpty());
        }
    }

    @Test
    void otherMonstersAndClientLevelsAreLeftAlone() throws Exception {
        Monster other = join(new Monster(new ServerLevel(Difficulty.HARD), 0, 64, 0));
        // The zombie in a Level built with true, like the plain Monster, keeps the default base of
        // 20 and gets no gear, drop chances or goals.
        Zombie clientZombie = join(new Zombie(new Level(Difficulty.HARD, true), 0, 64, 0));
        for (Mob mob : List.of(other, clientZombie)) {
            assertEquals(20.0, base(mob, Attributes.f_22276_));
            assertTrue(mob.equipment.isEmpty() && mob.dropChances.isEmpty() && mob.f_21345_.goals.isEmpty());
        }
    }

    @Test
    void healthKeepsItsRatioToMaxHealth() throws Exception {
        Zombie zombie = new Zombie(new ServerLevel(Difficulty.HARD), 0, 64, 0);
        // Health 5 of the default 20 is a quarter; after joining HARD, whose maximum is 40, a
        // quarter is 10.
        zombie.m_21153_(5.0f);
        assertEquals(10.0f, join(zombie).m_21223_());
    }

    /** Joining again stands for a reload: the entity's tags are saved with it. */
    @Test
    void joiningAgainOrConvertingKeepsStatsAndGear() throws Exception {
        ServerLevel level = new ServerLevel(Difficulty.HARD);
        Zombie zombie = join(new Zombie(level, 0, 64, 0));
        ItemStack pickedUp = new ItemStack(Items.f_42594_, 5);
        zombie.m_8061_(EquipmentSlot.MAINHAND, pickedUp);
        // The second join and the conversion must not apply the scaling again. The value stays 3.0
        // * 1.4, not 3.0 * 1.4 * 1.4, and the picked-up stack is not replaced.
        join(zombie);
        ExampleHost.post(new LivingConversionEvent.Post(zombie, new Drowned(level, 0, 64, 0)));
        assertEquals(3.0 * 1.4, base(zombie, Attributes.f_22281_), 1e-9);
        assertEquals(pickedUp, zombie.m_21205_());
    }

    @Test
    void spawnProcedureGivesServerSideLivingEntitiesBothEffects() {
        Zombie zombie = new Zombie(new ServerLevel(Difficulty.HARD), 0, 64, 0);
        // Expects two effects, each with duration -1 and amplifier 1, in this order.
        BetterzombieShiTiChuShiShengChengShiProcedure.execute(zombie);
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19606_, -1, 1), new MobEffectInstance(MobEffects.f_19617_, -1, 1)),
                zombie.effects);

        Zombie clientZombie = new Zombie(new Level(Difficulty.HARD, true), 0, 64, 0);
        // The zombie in a Level built with true, a plain Entity and null must each return
        // normally; only the first is then checked for effects.
        BetterzombieShiTiChuShiShengChengShiProcedure.execute(clientZombie);
        BetterzombieShiTiChuShiShengChengShiProcedure.execute(new Entity(new ServerLevel(Difficulty.HARD), 0, 64, 0));
        BetterzombieShiTiChuShiShengChengShiProcedure.execute(null);
        assertTrue(clientZombie.effects.isEmpty());
    }
}
