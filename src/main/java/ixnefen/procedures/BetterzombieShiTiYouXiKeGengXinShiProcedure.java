/*
 * Scales the server-side stats and gear of zombie and skeleton mobs by a difficulty tier, and
 * gives zombie-type mobs a goal that digs and builds toward players. When a monster joins a level
 * or converts, the event handlers pass it to applyDifficultyToNewEntity. That method picks a
 * DifficultyConfig from the /zombiediff override or the world difficulty, adjusts it per mob type,
 * then sets attributes, rolls armor, weapon, enchantments and offhand, and attaches
 * BlockPlacingGoal. The override is one static field shared by every level and read at each spawn,
 * so a change reaches only mobs that join afterwards. The config's maxHealth also serves as the
 * tier key for gear odds and building speed.
 */
package ixnefen.procedures;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(modid = "ixnefen")
public class BetterzombieShiTiYouXiKeGengXinShiProcedure {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * null means no command override is set, so getCurrentDifficultyConfig follows each level's
     * own difficulty. /zombiediff sets this value and 'reset' clears it. It is one static value
     * for the whole server, not one per level.
     */
    private static ZombieDifficulty currentGlobalDifficulty = null;
    /**
     * Matched with isInstance in isAffectedEntity, so subclasses of these types count as well. It
     * is filled only in the static block below.
     */
    private static final Set<Class<? extends Monster>> AFFECTED_ENTITIES = new HashSet<>();
    static {
        AFFECTED_ENTITIES.add(Zombie.class);
        AFFECTED_ENTITIES.add(Husk.class);
        AFFECTED_ENTITIES.add(Drowned.class);
        AFFECTED_ENTITIES.add(ZombieVillager.class);
        AFFECTED_ENTITIES.add(Skeleton.class);
        AFFECTED_ENTITIES.add(Stray.class);
        AFFECTED_ENTITIES.add(WitherSkeleton.class);
    }

    // 五种难度配置
    /**
     * Constructor argument order: attackRange, maxHealth, attackSpeedTicks, movementSpeed, armor,
     * armorToughness, knockbackResistance, followRange, equipmentChance, weaponChance,
     * enchantChance, maxEnchantLevel.
     * <p>
     * maxHealth in these five configs (20, 30, 40, 60, 80) is also used as the difficulty key for
     * gear tiers, cobblestone chance and block-building speed. Changing a health value here shifts
     * those too.
     */
    private static final DifficultyConfig EASY_CONFIG = new DifficultyConfig(
            2.4, 20.0, 14, 0.23, 0.0, 0.0, 0.0, 16.0,
            0.30, 0.20, 0.10, 1
    );

    /**
     * From EASY to DESTRUCTION no value falls except attackSpeedTicks, which drops from 14 to 6.
     * For NORMAL, getAttackSpeedValue gives 20 / 12 ≈ 1.67, and the block-placing goal searches 24
     * × 3 = 72 blocks.
     */
    private static final DifficultyConfig NORMAL_CONFIG = new DifficultyConfig(
            2.8, 30.0, 12, 0.25, 1.0, 0.0, 0.1, 24.0,
            0.50, 0.40, 0.30, 2
    );

    /**
     * Hard worlds without an override also use this config. A zombie at 20 base health scales to
     * 40 here.
     */
    private static final DifficultyConfig HARD_CONFIG = new DifficultyConfig(
            3.0, 40.0, 10, 0.28, 2.0, 1.0, 0.2, 32.0,
            0.70, 0.60, 0.50, 3
    );

    /**
     * RIP and DESTRUCTION are reachable only through the command override, because
     * getConfigForWorldDifficulty maps world difficulties onto the first three configs.
     */
    private static final DifficultyConfig RIP_CONFIG = new DifficultyConfig(
            3.2, 60.0, 8, 0.32, 4.0, 2.0, 0.3, 48.0,
            0.90, 0.80, 0.70, 4
    );

    /**
     * With equipmentChance and weaponChance at 1.00, every armor-slot roll and the main-hand roll
     * pass, since a random double is always below 1.0.
     */
    private static final DifficultyConfig DESTRUCTION_CONFIG = new DifficultyConfig(
            3.5, 80.0, 6, 0.35, 6.0, 3.0, 0.4, 64.0,
            1.00, 1.00, 0.90, 5
    );

    // 难度配置类
    public static class DifficultyConfig {
        public final double attackRange;
        /**
         * Besides setting the health attribute, this value drives the attack-damage factor. It is
         * also bucketed into tiers by getRandomTier, applyRandomEquipment and the BlockPlacingGoal
         * constructor.
         */
        public final double maxHealth;
        /**
         * Ticks between attacks. getAttackSpeedValue turns it into attacks per second.
         */
        public final int attackSpeedTicks;
        public final double movementSpeed;
        public final double armor;
        public final double armorToughness;
        public final double knockbackResistance;
        public final double followRange;
        /**
         * Probability for each of the four armor slots, rolled separately per slot. Half of it is
         * the probability of rolling an offhand item.
         */
        public final double equipmentChance;
        public final double weaponChance;
        /**
         * Checked once per equipped item in applyRandomEnchantments. A roll above it leaves the
         * item without enchantments.
         */
        public final double enchantChance;
        /**
         * Enchantment levels are drawn uniformly from 1 up to this value.
         */
        public final int maxEnchantLevel;

        public DifficultyConfig(double attackRange, double maxHealth, int attackSpeedTicks,
                                double movementSpeed, double armor, double armorToughness,
                                double knockbackResistance, double followRange,
                                double equipmentChance, double weaponChance,
                                double enchantChance, int maxEnchantLevel) {
            this.attackRange = attackRange;
            this.maxHealth = maxHealth;
            this.attackSpeedTicks = attackSpeedTicks;
            this.movementSpeed = movementSpeed;
            this.armor = armor;
            this.armorToughness = armorToughness;
            this.knockbackResistance = knockbackResistance;
            this.followRange = followRange;
            this.equipmentChance = equipmentChance;
            this.weaponChance = weaponChance;
            this.enchantChance = enchantChance;
            this.maxEnchantLevel = maxEnchantLevel;
        }

        public double getAttackSpeedValue() {
            // Example: 14 ticks gives 20 / 14 ≈ 1.43 attacks per second, and 6 ticks gives ≈ 3.33.
            // The int is promoted to double, so zero would yield infinity rather than throw.
            return 20.0 / attackSpeedTicks;
        }
    }

    // 难度枚举
    public enum ZombieDifficulty {
        /**
         * fromString matches commandName, and command feedback shows displayName. baseDifficulty
         * pairs each tier with a vanilla difficulty; RIP and DESTRUCTION both pair with HARD.
         */
        EASY("easy", "简单", Difficulty.EASY),
        NORMAL("normal", "普通", Difficulty.NORMAL),
        HARD("hard", "困难", Difficulty.HARD),
        RIP("rip", "RIP", Difficulty.HARD),
        DESTRUCTION("destruction", "毁灭", Difficulty.HARD);

        private final String commandName;
        private final String displayName;
        private final Difficulty baseDifficulty;

        ZombieDifficulty(String commandName, String displayName, Difficulty baseDifficulty) {
            this.commandName = commandName;
            this.displayName = displayName;
            this.baseDifficulty = baseDifficulty;
        }

        /**
         * Case-insensitive linear search over the command names. Any unknown text returns null,
         * including 'reset', which setGlobalDifficulty handles before it calls this.
         */
        public static ZombieDifficulty fromString(String name) {
            for (ZombieDifficulty diff : values()) {
                if (diff.commandName.equalsIgnoreCase(name)) {
                    return diff;
                }
            }
            return null;
        }

        public String getDisplayName() {
            return displayName;
        }

        public Difficulty toMinecraftDifficulty() {
            return baseDifficulty;
        }
    }

    // 检查是否是受影响的实体
    private static boolean isAffectedEntity(Monster entity) {
        // Stops at the first class the entity is an instance of. Since only a boolean comes back,
        // set iteration order does not affect the result.
        for (Class<? extends Monster> clazz : AFFECTED_ENTITIES) {
            if (clazz.isInstance(entity)) {
                return true;
            }
        }
        return false;
    }

    // 根据难度获取配置
    private static DifficultyConfig getConfigForDifficulty(ZombieDifficulty difficulty) {
        // Every value not matched above, null included, falls through to DESTRUCTION_CONFIG.
        // getCurrentDifficultyConfig calls this only with a non-null override.
        if (difficulty == ZombieDifficulty.EASY) {
            return EASY_CONFIG;
        } else if (difficulty == ZombieDifficulty.NORMAL) {
            return NORMAL_CONFIG;
        } else if (difficulty == ZombieDifficulty.HARD) {
            return HARD_CONFIG;
        } else if (difficulty == ZombieDifficulty.RIP) {
            return RIP_CONFIG;
        } else {
            return DESTRUCTION_CONFIG;
        }
    }

    private static DifficultyConfig getConfigForWorldDifficulty(Difficulty worldDifficulty) {
        // 世界难度不在配置中时使用默认普通难度
        if (worldDifficulty == Difficulty.EASY) {
            return EASY_CONFIG;
        } else if (worldDifficulty == Difficulty.NORMAL) {
            return NORMAL_CONFIG;
        } else if (worldDifficulty == Difficulty.HARD) {
            return HARD_CONFIG;
        }

        // Reached for PEACEFUL and for null, so both get the NORMAL config.
        return NORMAL_CONFIG;
    }

    // 根据实体类型调整配置加成
    private static DifficultyConfig adjustConfigForEntityType(Monster entity, DifficultyConfig baseConfig) {
        // Builds a new config instead of editing the shared static ones, so per-type changes never
        // reach other mobs. Seven of the twelve values can vary; the other five are copied
        // unchanged.
        double attackRange = baseConfig.attackRange;
        double maxHealth = baseConfig.maxHealth;
        double movementSpeed = baseConfig.movementSpeed;
        double armor = baseConfig.armor;
        double followRange = baseConfig.followRange;
        double equipmentChance = baseConfig.equipmentChance;
        double weaponChance = baseConfig.weaponChance;

        // The branches are exclusive and checked in this order, so a mob matching several types
        // gets only the first match. Example: a Husk on HARD gets 40 × 1.1 = 44 health and 2 + 1 =
        // 3 armor. Because maxHealth is also the tier key, values can cross buckets: a
        // ZombieVillager on NORMAL gets 27, which getRandomTier, the cobblestone odds and the
        // building thresholds all treat as EASY.
        if (entity instanceof Husk) {
            maxHealth *= 1.1;
            armor += 1.0;
        } else if (entity instanceof Drowned) {
            movementSpeed *= 1.2;
            followRange *= 1.3;
            weaponChance *= 1.2;
        } else if (entity instanceof ZombieVillager) {
            maxHealth *= 0.9;
            equipmentChance *= 0.8;
        } else if (entity instanceof Stray) {
            attackRange *= 1.2;
            followRange *= 1.2;
        } else if (entity instanceof WitherSkeleton) {
            // Example: on RIP this gives 60 × 1.2 = 72 health, which getRandomTier truncates to
            // healthLevel 7. That level matches no branch and yields tier 0, and getRandomWeapon
            // then raises the weapon tier to at least 3. weaponChance is assigned rather than
            // multiplied, so the main-hand roll always passes.
            maxHealth *= 1.2;
            armor += 2.0;
            attackRange *= 1.1;
            weaponChance = 1.0;
            followRange *= 1.2;
        } else if (entity instanceof Skeleton) {
            attackRange *= 1.3;
            followRange *= 1.2;
        }

        return new DifficultyConfig(
                attackRange, maxHealth, baseConfig.attackSpeedTicks,
                movementSpeed, armor, baseConfig.armorToughness,
                baseConfig.knockbackResistance, followRange,
                equipmentChance, weaponChance,
                baseConfig.enchantChance, baseConfig.maxEnchantLevel
        );
    }

    // 应用所有属性
    private static void applyAllAttributes(Monster entity, DifficultyConfig config) {
        // 最大生命值
        AttributeInstance maxHealthAttr = entity.m_21051_(Attributes.f_22276_);
        // Each attribute is null-checked, and a missing one is skipped without error.
        if (maxHealthAttr != null) {
            // The old base is read before it is overwritten, so current health can be scaled by
            // new over old. Example: a full 20-health zombie moved to 40 ends at 40, and one at
            // half health ends at 20.
            double originalMaxHealth = maxHealthAttr.m_22115_();
            maxHealthAttr.m_22100_(config.maxHealth);

            // 按比例调整当前生命值
            entity.m_21153_(entity.m_21223_() * (float) (config.maxHealth / originalMaxHealth));
        }

        // 攻击速度
        AttributeInstance attackSpeedAttr = entity.m_21051_(Attributes.f_22283_);
        if (attackSpeedAttr != null) {
            // Writes attacks per second derived from the tick count, for example 20 / 10 = 2.0 on
            // HARD.
            attackSpeedAttr.m_22100_(config.getAttackSpeedValue());
        }

        // 移动速度
        AttributeInstance movementSpeedAttr = entity.m_21051_(Attributes.f_22279_);
        if (movementSpeedAttr != null) {
            movementSpeedAttr.m_22100_(config.movementSpeed);
        }

        // 追踪范围
        AttributeInstance followRangeAttr = entity.m_21051_(Attributes.f_22277_);
        if (followRangeAttr != null) {
            // Replaces the base rather than adding to it. A Drowned on HARD follows from 32 × 1.3
            // = 41.6 blocks.
            followRangeAttr.m_22100_(config.followRange);
        }

        // 攻击伤害
        AttributeInstance attackDamageAttr = entity.m_21051_(Attributes.f_22281_);
        if (attackDamageAttr != null) {
            double baseDamage = attackDamageAttr.m_22115_();
            // Multiplies whatever base damage is currently set, scaled by health rather than a
            // damage field. At 80 health the factor is 1.8. It runs once per entity, see
            // applyDifficultyToNewEntity.
            attackDamageAttr.m_22100_(baseDamage * (1 + config.maxHealth / 100.0));
        }

        // 护甲
        AttributeInstance armorAttr = entity.m_21051_(Attributes.f_22284_);
        if (armorAttr != null) {
            // Overwrites the base armor. A Husk on EASY ends with 0 + 1.0 = 1.0, which is only the
            // Husk bonus.
            armorAttr.m_22100_(config.armor);
        }

        // 盔甲韧性
        AttributeInstance armorToughnessAttr = entity.m_21051_(Attributes.f_22285_);
        if (armorToughnessAttr != null) {
            armorToughnessAttr.m_22100_(config.armorToughness);
        }

        // 击退抗性
        AttributeInstance knockbackResistanceAttr = entity.m_21051_(Attributes.f_22278_);
        if (knockbackResistanceAttr != null) {
            knockbackResistanceAttr.m_22100_(config.knockbackResistance);
        }
    }

    private static void applyRandomEquipment(Monster entity, DifficultyConfig config) {
        // Uses the mob's own random source, so every roll below is per entity. Each armor slot
        // rolls on its own against equipmentChance; on NORMAL a full set of four appears with
        // probability 0.5^4 ≈ 0.06.
        RandomSource random = entity.m_217043_();

        if (random.m_188500_() < config.equipmentChance) {
            ItemStack helmet = getRandomHelmet(random, config);
            if (!helmet.m_41619_()) {
                // The item is enchanted before it goes into the slot. An empty stack from the tier
                // switch is never equipped, so that slot keeps whatever it already held.
                applyRandomEnchantments(helmet, random, config);
                entity.m_8061_(EquipmentSlot.HEAD, helmet);
            }
        }

        if (random.m_188500_() < config.equipmentChance) {
            ItemStack chestplate = getRandomChestplate(random, config);
            if (!chestplate.m_41619_()) {
                applyRandomEnchantments(chestplate, random, config);
                entity.m_8061_(EquipmentSlot.CHEST, chestplate);
            }
        }

        if (random.m_188500_() < config.equipmentChance) {
            ItemStack leggings = getRandomLeggings(random, config);
            if (!leggings.m_41619_()) {
                applyRandomEnchantments(leggings, random, config);
                entity.m_8061_(EquipmentSlot.LEGS, leggings);
            }
        }

        if (random.m_188500_() < config.equipmentChance) {
            ItemStack boots = getRandomBoots(random, config);
            if (!boots.m_41619_()) {
                applyRandomEnchantments(boots, random, config);
                entity.m_8061_(EquipmentSlot.FEET, boots);
            }
        }

        // The main hand rolls against weaponChance, which a WitherSkeleton always passes at 1.0.
        // getRandomWeapon picks the weapon kind by mob type.
        if (random.m_188500_() < config.weaponChance) {
            ItemStack weapon = getRandomWeapon(entity, random, config);
            if (!weapon.m_41619_()) {
                applyRandomEnchantments(weapon, random, config);
                entity.m_8061_(EquipmentSlot.MAINHAND, weapon);
            }
        }

        // The offhand rolls at half the equipment chance, and the cobblestone split below follows.
        // Overall cobblestone odds are 0.5 × 0.8 = 0.4 on DESTRUCTION and 0.15 × 0.1 = 0.015 on
        // EASY. BlockPlacingGoal's start check needs this same item in the offhand.
        if (random.m_188500_() < config.equipmentChance * 0.5) {
            // 根据难度确定副手拿原石的概率
            double cobblestoneChance;
            // These thresholds compare against the type-adjusted maxHealth. A Husk on NORMAL (33)
            // still gets 0.2, while a ZombieVillager on NORMAL (27) drops to 0.1.
            if (config.maxHealth >= 80.0) {
                cobblestoneChance = 0.8; // 毁灭难度：80%
            } else if (config.maxHealth >= 60.0) {
                cobblestoneChance = 0.6; // RIP难度：60%
            } else if (config.maxHealth >= 40.0) {
                cobblestoneChance = 0.4; // 困难难度：40%
            } else if (config.maxHealth >= 30.0) {
                cobblestoneChance = 0.2; // 普通难度：20%
            } else {
                cobblestoneChance = 0.1; // 简单难度：10%
            }

            if (random.m_188500_() < cobblestoneChance) {
                // 副手拿64个原石，用于搭路
                entity.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42594_, 64));
            } else {
                // 其他副手物品
                ItemStack offhand = getRandomOffhand(random, config);
                // getRandomOffhand returns the empty stack 20% of the time, and the offhand is
                // then left as it was.
                if (!offhand.m_41619_()) {
                    entity.m_8061_(EquipmentSlot.OFFHAND, offhand);
                }
            }
        }

        // Drop chances are set on all six slots even when nothing was equipped there, so items a
        // mob already had in those slots get the same chances.
        entity.m_21409_(EquipmentSlot.HEAD, 0.1f);
        entity.m_21409_(EquipmentSlot.CHEST, 0.1f);
        entity.m_21409_(EquipmentSlot.LEGS, 0.1f);
        entity.m_21409_(EquipmentSlot.FEET, 0.1f);
        entity.m_21409_(EquipmentSlot.MAINHAND, 0.2f);
        entity.m_21409_(EquipmentSlot.OFFHAND, 0.1f);
    }

    /**
     * Tiers 0 to 5 each map to one fixed item. Any other value returns the empty stack, which
     * applyRandomEquipment does not equip.
     */
    private static ItemStack getRandomHelmet(RandomSource random, DifficultyConfig config) {
        int tier = getRandomTier(random, config);
        switch (tier) {
            case 0: return new ItemStack(Items.f_42407_);
            case 1: return new ItemStack(Items.f_42476_);
            case 2: return new ItemStack(Items.f_42464_);
            case 3: return new ItemStack(Items.f_42468_);
            case 4: return new ItemStack(Items.f_42472_);
            case 5: return new ItemStack(Items.f_42480_);
            default: return ItemStack.f_41583_;
        }
    }

    /**
     * Same tier mapping scheme as getRandomHelmet, for the chest slot.
     */
    private static ItemStack getRandomChestplate(RandomSource random, DifficultyConfig config) {
        int tier = getRandomTier(random, config);
        switch (tier) {
            case 0: return new ItemStack(Items.f_42408_);
            case 1: return new ItemStack(Items.f_42477_);
            case 2: return new ItemStack(Items.f_42465_);
            case 3: return new ItemStack(Items.f_42469_);
            case 4: return new ItemStack(Items.f_42473_);
            case 5: return new ItemStack(Items.f_42481_);
            default: return ItemStack.f_41583_;
        }
    }

    /**
     * Same tier mapping scheme as getRandomHelmet, for the leg slot.
     */
    private static ItemStack getRandomLeggings(RandomSource random, DifficultyConfig config) {
        int tier = getRandomTier(random, config);
        switch (tier) {
            case 0: return new ItemStack(Items.f_42462_);
            case 1: return new ItemStack(Items.f_42478_);
            case 2: return new ItemStack(Items.f_42466_);
            case 3: return new ItemStack(Items.f_42470_);
            case 4: return new ItemStack(Items.f_42474_);
            case 5: return new ItemStack(Items.f_42482_);
            default: return ItemStack.f_41583_;
        }
    }

    /**
     * Same tier mapping scheme as getRandomHelmet, for the feet slot.
     */
    private static ItemStack getRandomBoots(RandomSource random, DifficultyConfig config) {
        int tier = getRandomTier(random, config);
        switch (tier) {
            case 0: return new ItemStack(Items.f_42463_);
            case 1: return new ItemStack(Items.f_42479_);
            case 2: return new ItemStack(Items.f_42467_);
            case 3: return new ItemStack(Items.f_42471_);
            case 4: return new ItemStack(Items.f_42475_);
            case 5: return new ItemStack(Items.f_42483_);
            default: return ItemStack.f_41583_;
        }
    }

    private static ItemStack getRandomOffhand(RandomSource random, DifficultyConfig config) {
        // One roll picks the outcome. Below 0.3 gives the first item, 0.3 to 0.6 a stack of the
        // second, 0.6 to 0.8 the third, and the remaining 20% gives nothing. These odds do not
        // vary with difficulty.
        double r = random.m_188500_();
        if (r < 0.3) {
            return new ItemStack(Items.f_42740_);
        } else if (r < 0.6) {
            // The bounded roll gives 0, 1 or 2, so the count runs from 1 to 3.
            return new ItemStack(Items.f_42000_, 1 + random.m_188503_(3));
        } else if (r < 0.8) {
            return new ItemStack(Items.f_42747_);
        }

        return ItemStack.f_41583_;
    }

    private static ItemStack getRandomWeapon(Monster entity, RandomSource random, DifficultyConfig config) {
        // The tier is drawn even for bow users, where it only decides the bow enchantment.
        int tier = getRandomTier(random, config);

        boolean isSkeleton = entity instanceof Skeleton;
        boolean isStray = entity instanceof Stray;
        boolean isWitherSkeleton = entity instanceof WitherSkeleton;

        if (isSkeleton || isStray) {
            ItemStack bow = new ItemStack(Items.f_42411_);
            // Example: tier 4 gives this enchantment at level min(3, 4) = 3. The returned bow is
            // then passed to applyRandomEnchantments as well, which handles bows too.
            if (tier >= 2 && random.m_188500_() < 0.5) { // 50%概率有附魔
                bow.m_41663_(Enchantments.f_44988_, Math.min(3, tier));
            }
            return bow;
        } else if (isWitherSkeleton) {
            // Raising the tier to at least 3 removes tiers 0 to 2. Tiers 3, 4 and 5 here give the
            // same items as tiers 2, 4 and 5 of the first zombie table below, and the default item
            // matches that table's tier 1.
            tier = Math.max(3, tier);
            switch (tier) {
                case 3: return new ItemStack(Items.f_42383_);
                case 4: return new ItemStack(Items.f_42388_);
                case 5: return new ItemStack(Items.f_42393_);
                default: return new ItemStack(Items.f_42425_);
            }
        } else {
            // A coin flip picks one of two six-item tables, both indexed by the same tier. If the
            // result is a pickaxe, hasPickaxe lets BlockPlacingGoal dig with it.
            if (random.m_188499_()) {
                switch (tier) {
                    case 0: return new ItemStack(Items.f_42420_);
                    case 1: return new ItemStack(Items.f_42425_);
                    case 2: return new ItemStack(Items.f_42383_);
                    case 3: return new ItemStack(Items.f_42430_);
                    case 4: return new ItemStack(Items.f_42388_);
                    case 5: return new ItemStack(Items.f_42393_);
                    default: return ItemStack.f_41583_;
                }
            } else {
                switch (tier) {
                    case 0: return new ItemStack(Items.f_42422_);
                    case 1: return new ItemStack(Items.f_42427_);
                    case 2: return new ItemStack(Items.f_42385_);
                    case 3: return new ItemStack(Items.f_42432_);
                    case 4: return new ItemStack(Items.f_42390_);
                    case 5: return new ItemStack(Items.f_42395_);
                    default: return ItemStack.f_41583_;
                }
            }
        }
    }

    private static int getRandomTier(RandomSource random, DifficultyConfig config) {
        // One roll against cumulative thresholds. Example on HARD (healthLevel 4): r = 0.65 passes
        // 0.2, 0.4 and 0.6 but not 0.8, giving tier 3. The int cast truncates, so 44 maps to 4 and
        // 66 to 6.
        double r = random.m_188500_();
        int healthLevel = (int)(config.maxHealth / 10.0);

        if (healthLevel == 2) { // 简单难度
            if (r < 0.5) return 0;
            if (r < 0.8) return 1;
            return 2;
        } else if (healthLevel == 3) { // 普通难度
            if (r < 0.3) return 0;
            if (r < 0.6) return 1;
            if (r < 0.8) return 2;
            return 3;
        } else if (healthLevel == 4) { // 困难难度
            if (r < 0.2) return 0;
            if (r < 0.4) return 1;
            if (r < 0.6) return 2;
            if (r < 0.8) return 3;
            return 4;
        } else if (healthLevel == 6) { // RIP难度
            if (r < 0.1) return 1;
            if (r < 0.3) return 2;
            if (r < 0.5) return 3;
            if (r < 0.7) return 4;
            return 5;
        } else if (healthLevel == 8) { // 毁灭难度
            if (r < 0.1) return 2;
            if (r < 0.3) return 3;
            if (r < 0.5) return 4;
            return 5;
        }

        // Reached for any healthLevel other than 2, 3, 4, 6 or 8, such as 1 from an 18-health
        // ZombieVillager on EASY, or 7 and 9 from a WitherSkeleton on RIP or DESTRUCTION.
        return 0;
    }

    private static void applyRandomEnchantments(ItemStack stack, RandomSource random, DifficultyConfig config) {
        // The empty check comes first, so no roll is made for an empty stack. A roll above
        // enchantChance returns at once, so on DESTRUCTION (0.90) about one item in ten stays
        // plain.
        if (stack.m_41619_() || random.m_188500_() > config.enchantChance) {
            return;
        }

        // Uniform over 1 to maxEnchantLevel: EASY always gives 1, DESTRUCTION gives 1 to 5. Every
        // enchantment added below uses this level, except the sword's second one, which is capped
        // at 2.
        int enchantLevel = 1 + random.m_188503_(config.maxEnchantLevel);

        // Dispatch is by item class, so only swords, pickaxes, bows and armor get enchantments.
        // Any other item passes through unchanged.
        if (stack.m_41720_() instanceof SwordItem) {
            stack.m_41663_(Enchantments.f_44977_, enchantLevel);
            if (random.m_188500_() < 0.3) {
                stack.m_41663_(Enchantments.f_44981_, Math.min(2, enchantLevel));
            }
        } else if (stack.m_41720_() instanceof PickaxeItem) {
            stack.m_41663_(Enchantments.f_44984_, enchantLevel);
            if (random.m_188500_() < 0.2) {
                stack.m_41663_(Enchantments.f_44977_, enchantLevel);
            }
        } else if (stack.m_41720_() instanceof BowItem) {
            stack.m_41663_(Enchantments.f_44988_, enchantLevel);
        } else if (stack.m_41720_() instanceof ArmorItem) {
            // Two chained coin flips give 50%, 25% and 25% for the three armor enchantments.
            if (random.m_188499_()) {
                stack.m_41663_(Enchantments.f_44965_, enchantLevel);
            } else if (random.m_188499_()) {
                stack.m_41663_(Enchantments.f_44966_, enchantLevel);
            } else {
                stack.m_41663_(Enchantments.f_44968_, enchantLevel);
            }
        }
    }

    // 检查僵尸是否持有镐子
    private static boolean hasPickaxe(Monster zombie) {
        // Only the main hand is checked; a pickaxe in any other slot does not count.
        ItemStack mainhand = zombie.m_21205_();
        return mainhand != null && !mainhand.m_41619_() && mainhand.m_41720_() instanceof PickaxeItem;
    }

    // 检查指定位置是否有其他实体
    private static boolean hasEntityAt(Monster zombie, BlockPos pos) {
        // The box covers exactly one block cell. Any entity overlapping it other than this mob
        // makes the check true, and every break or place in the goal is skipped when it does.
        AABB aabb = new AABB(pos);
        List<Entity> entities = zombie.m_9236_().m_6249_(zombie, aabb, e -> e != zombie);
        return !entities.isEmpty();
    }

    // 放方块AI目标
    public static class BlockPlacingGoal extends Goal {
        private final Monster zombie;
        /**
         * Set in canUse from the nearest player and read on every tick. It keeps its value between
         * runs of the goal.
         */
        private Player target;
        /**
         * Throttles canUse. After a full check, the next five calls return false at once, so a
         * search runs at most on every sixth call.
         */
        private int cooldown = 0;
        /**
         * Three times the type-adjusted follow range, for example 32 × 3 = 96 blocks on HARD.
         */
        private double searchRange;

        private int state = 0; // 0: 蓄力, 1: 起跳, 2: 放置, 3: 原地建塔
        /**
         * Counts down during state 1, and counts up toward genSpeed during states 2 and 3.
         */
        private int timer = 0;
        /**
         * Feet block height when the jump began. Blocks go at startY + blocksGenerated, in the
         * column the mob occupies at the moment of placing.
         */
        private int startY;
        /**
         * Counts placement attempts, not only successes. A blocked cell still advances it, so a
         * sequence always ends after blocksPerJump tries.
         */
        private int blocksGenerated;
        private int blocksPerJump;

        /**
         * Ticks between placement attempts.
         */
        private int genSpeed;
        /**
         * A single counter shared by every mining branch. It is not reset when the target cell
         * changes, so progress made on one block carries over to the next.
         */
        private int miningProgress = 0;
        /**
         * Progress needed to break one block, one point per tick of mining. The constructor always
         * overwrites the initial 999.
         */
        private int miningSpeed = 999;

        /**
         * Set by the horizontal and downward branches. The downward branch will not dig the same
         * cell twice in a row.
         */
        private BlockPos lastMinedPos;
        /**
         * Read only in state 2, to skip the cell placed most recently.
         */
        private BlockPos lastPlacedPos;

        // 卡住检测变量
        private int stuckTimer = 0;
        /**
         * Last block position seen; stuckTimer counts the ticks the mob stays in it.
         */
        private BlockPos expectedPos;

        public BlockPlacingGoal(Monster zombie, DifficultyConfig config) {
            this.zombie = zombie;
            this.searchRange = config.followRange * 3.0;
            // Claiming MOVE, JUMP and LOOK means the goal selector will not run another goal
            // needing these controls at the same time as this one.
            this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP, Flag.LOOK));

            // 难度越高，放置数量越多，速度越快
            if (config.maxHealth >= 80.0) { // 毁灭难度
                // Example: on HARD (40) the goal places two blocks per jump, one every 4 ticks,
                // and needs 8 ticks per mined block. A Husk on HARD (44) gets the same values,
                // since only the thresholds matter.
                this.blocksPerJump = 3;
                this.miningSpeed = 3;
                this.genSpeed = 2;
            } else if (config.maxHealth >= 60.0) { // RIP难度
                this.blocksPerJump = 2;
                this.miningSpeed = 5;
                this.genSpeed = 3;
            } else if (config.maxHealth >= 40.0) { // 困难难度
                this.blocksPerJump = 2;
                this.miningSpeed = 8;
                this.genSpeed = 4;
            } else if (config.maxHealth >= 30.0) { // 普通难度
                this.blocksPerJump = 1;
                this.miningSpeed = 12;
                this.genSpeed = 5;
            } else { // 简单难度
                this.blocksPerJump = 1;
                this.miningSpeed = 20;
                this.genSpeed = 6;
            }
        }

        /**
         * Start check: needs the item that applyRandomEquipment gives in a stack of 64 in the
         * offhand, plus a nearest player within searchRange that passes both player checks.
         */
        @Override
        public boolean m_8036_() {
            if (this.cooldown > 0) {
                this.cooldown--;
                return false;
            }
            // The cooldown is set before the other checks, so a failed check still waits out the
            // next five calls.
            this.cooldown = 5;

            ItemStack offhand = this.zombie.m_6844_(EquipmentSlot.OFFHAND);
            if (offhand == null || offhand.m_41619_() || offhand.m_41720_() != Items.f_42594_) {
                return false;
            }

            // 寻找目标
            this.target = this.zombie.m_9236_().m_45930_(this.zombie, this.searchRange);
            if (this.target == null || this.target.m_7500_() || this.target.m_5833_()) {
                return false;
            }
            return true;
        }

        /**
         * Keeps running while the target is alive and passes the same two player checks. No
         * distance is checked here, so a running goal keeps following a target that moves beyond
         * searchRange.
         */
        @Override
        public boolean m_8045_() {
            return this.target != null && this.target.m_6084_() &&
                    !this.target.m_7500_() && !this.target.m_5833_();
        }

        /**
         * The branches below run in order, and the first one that acts and returns ends the tick.
         * The void rescue at the end runs only on ticks where none of them returned.
         */
        @Override
        public void m_8037_() {
            if (this.target == null) return;

            // Turns the head toward the target at full rate on every tick.
            this.zombie.m_21563_().m_24960_(this.target, 360.0F, 360.0F);

            double dx = this.target.m_20185_() - this.zombie.m_20185_();
            double dz = this.target.m_20189_() - this.zombie.m_20189_();
            double dy = this.target.m_20186_() - this.zombie.m_20186_();
            // dist is horizontal only. dy is target feet height minus mob feet height, so a
            // positive value means the target is higher.
            double dist = Math.sqrt(dx * dx + dz * dz);

            // 卡住检测
            BlockPos currentPos = this.zombie.m_20183_();
            // After more than 20 ticks in the same block cell, the mob gets a vertical velocity of
            // 0.3, a small hop, and the count restarts.
            if (this.expectedPos != null && currentPos.equals(this.expectedPos)) {
                this.stuckTimer++;
                if (this.stuckTimer > 20) {
                    this.zombie.m_20334_(this.zombie.m_20184_().f_82479_, 0.3, this.zombie.m_20184_().f_82481_);
                    this.stuckTimer = 0;
                }
            } else {
                this.expectedPos = currentPos;
                this.stuckTimer = 0;
            }

            // 检查正上方2格是否有方块，如果有且持有镐子，优先挖掘
            if (dy > 1.0) {
                // The cell two above the feet. While it is not empty, this branch returns on every
                // tick, so the mob keeps mining it instead of doing anything else. Passing false
                // breaks it without drops.
                BlockPos headPos = this.zombie.m_20183_().m_6630_(2);
                if (!this.zombie.m_9236_().m_46859_(headPos) && hasPickaxe(this.zombie) &&
                        !hasEntityAt(this.zombie, headPos)) {
                    this.miningProgress++;
                    // Example: with miningSpeed 8, the break sound plays at progress 3 and 6, and
                    // the block breaks at 8.
                    if (this.miningProgress % 3 == 0) {
                        this.zombie.m_9236_().m_5594_(null, headPos,
                                this.zombie.m_9236_().m_8055_(headPos).m_60827_().m_56778_(),
                                SoundSource.BLOCKS, 0.8f, 1.0f);
                    }
                    if (this.miningProgress >= this.miningSpeed) {
                        this.zombie.m_9236_().m_46961_(headPos, false);
                        LOGGER.debug("Zombie mined overhead block at {}", headPos);
                        this.miningProgress = 0;
                    }
                    return;
                }
            }
            // 目标在上方时：先挖开头顶方块，否则起跳并原地垫高
            if (dy > 1.0 && hasPickaxe(this.zombie) && this.state != 3) {
                // The cell one above the feet. If it is clear, the mob is on the ground and the
                // target is more than 2 blocks higher, the mob jumps straight into state 3 and
                // builds under itself.
                BlockPos abovePos = this.zombie.m_20183_().m_7494_();
                if (!this.zombie.m_9236_().m_46859_(abovePos) && !hasEntityAt(this.zombie, abovePos)) {
                    this.miningProgress++;
                    if (this.miningProgress % 3 == 0) {
                        this.zombie.m_9236_().m_5594_(null, abovePos,
                                this.zombie.m_9236_().m_8055_(abovePos).m_60827_().m_56778_(),
                                SoundSource.BLOCKS, 0.8f, 1.0f);
                    }
                    if (this.miningProgress >= this.miningSpeed) {
                        this.zombie.m_9236_().m_46961_(abovePos, false);
                        LOGGER.debug("Zombie mined up at {}", abovePos);
                        this.miningProgress = 0;
                    }
                    return;
                } else if (this.zombie.m_20096_() && dy > 2.0) {
                    // 起跳搭路
                    this.startY = (int) Math.floor(this.zombie.m_20186_());
                    this.zombie.m_20334_(this.zombie.m_20184_().f_82479_, 0.5, this.zombie.m_20184_().f_82481_);
                    // timer starts at 6, which is at or above every genSpeed (2 to 6). So the
                    // state 3 block below places its first block in this same tick, at the feet
                    // cell startY.
                    this.state = 3;
                    this.timer = 6;
                    this.blocksGenerated = 0;
                }
            }

            if (this.state == 3) {
                // 起跳状态
                if (this.blocksGenerated < this.blocksPerJump) {
                    this.timer++;
                    if (this.timer >= this.genSpeed) {
                        this.timer = 0;
                        BlockPos genPos = new BlockPos((int) Math.floor(this.zombie.m_20185_()),
                                this.startY + this.blocksGenerated, (int) Math.floor(this.zombie.m_20189_()));
                        if (this.zombie.m_9236_().m_46859_(genPos) && !hasEntityAt(this.zombie, genPos)) { // 避开实体
                            this.zombie.m_9236_().m_7731_(genPos, Blocks.f_50652_.m_49966_(), 3);
                            this.zombie.m_9236_().m_5594_(null, genPos, SoundEvents.f_12447_, SoundSource.BLOCKS, 1.0f, 1.0f);
                            this.blocksGenerated++;
                            LOGGER.debug("Zombie elevated at {}", genPos);
                        } else {
                            // A blocked cell still counts as done, so the sequence cannot stall on
                            // it.
                            this.blocksGenerated++;
                        }
                    }
                }
                // Not on the jump tick itself, when the zombie is still on the ground moving up.
                if (this.zombie.m_20096_() && this.zombie.m_20184_().f_82480_ <= 0) {
                    this.state = 0;
                }
                return;
            }

            // 与目标同一高度，且距离较远，开始挖掘水平前进的路径
            if (Math.abs(dy) < 1.5 && hasPickaxe(this.zombie) && dist > 2.0) {
                // 设置移动方向，确保实体靠近玩家
                double moveX = (dx / dist) * 0.1;
                double moveZ = (dz / dist) * 0.1;
                // Adds 0.1 blocks per tick toward the target on top of the current velocity, on
                // every tick this branch runs.
                this.zombie.m_20334_(this.zombie.m_20184_().f_82479_ + moveX, this.zombie.m_20184_().f_82480_, this.zombie.m_20184_().f_82481_ + moveZ);

                // 检查前方路径是否有方块需要挖掘
                double stepX = dx / dist;
                double stepZ = dz / dist;
                // Samples every half block along the line to the target, up to 2 blocks ahead. Only
                // the first obstructed cell (foot or head level) is worked on, then the tick returns.
                for (double d = 1.0; d < 2.0; d += 0.5) {
                    // d only takes the values 1.0 and 1.5, so two samples are taken. checkPos is
                    // at foot height and headPos is one block above it.
                    BlockPos checkPos = new BlockPos(
                            (int) Math.floor(this.zombie.m_20185_() + stepX * d),
                            (int) Math.floor(this.zombie.m_20186_()),
                            (int) Math.floor(this.zombie.m_20189_() + stepZ * d)
                    );
                    BlockPos headPos = checkPos.m_7494_();

                    // A cell occupied by another entity counts as clear here, so the mob neither
                    // mines it nor stops for it.
                    boolean hasBlock = !this.zombie.m_9236_().m_46859_(checkPos) && !hasEntityAt(this.zombie, checkPos);
                    boolean hasHeadBlock = !this.zombie.m_9236_().m_46859_(headPos) && !hasEntityAt(this.zombie, headPos);

                    if (hasBlock || hasHeadBlock) {
                        this.miningProgress++;
                        // The sound plays only for the foot cell. When the threshold is reached,
                        // both cells are broken in the same tick if both are occupied by blocks.
                        if (this.miningProgress % 3 == 0 && hasBlock) {
                            this.zombie.m_9236_().m_5594_(null, checkPos,
                                    this.zombie.m_9236_().m_8055_(checkPos).m_60827_().m_56778_(),
                                    SoundSource.BLOCKS, 0.8f, 1.0f);
                        }
                        if (this.miningProgress >= this.miningSpeed) {
                            if (hasBlock) {
                                this.zombie.m_9236_().m_46961_(checkPos, false);
                            }
                            if (hasHeadBlock) {
                                this.zombie.m_9236_().m_46961_(headPos, false);
                            }
                            LOGGER.debug("Zombie mined horizontally at {}", checkPos);
                            this.miningProgress = 0;
                            this.lastMinedPos = checkPos;
                        }
                        // Returns even on ticks when nothing breaks, so later branches do not run
                        // while the path ahead is blocked.
                        return;
                    }
                }
            }

            // 玩家在下方，开始往下挖（无掉落物）
            if (dy < 0 && hasPickaxe(this.zombie)) {
                // 设置向下的移动方向
                this.zombie.m_20334_(this.zombie.m_20184_().f_82479_, -0.3, this.zombie.m_20184_().f_82481_);

                // Digs the cell under the feet. Any negative dy can reach this point; for example
                // dy = -0.5 with a clear path ahead falls through the horizontal branch. The -0.3
                // downward velocity above is set even when nothing below can be dug.
                BlockPos digPos = this.zombie.m_20183_().m_7495_();
                // lastMinedPos stops it digging the same cell twice in a row.
                // A negative destroy speed marks unbreakable blocks such as bedrock.
                if (!this.zombie.m_9236_().m_46859_(digPos) && !digPos.equals(this.lastMinedPos) &&
                        !hasEntityAt(this.zombie, digPos) &&
                        this.zombie.m_9236_().m_8055_(digPos).m_60800_(this.zombie.m_9236_(), digPos) >= 0) {
                    this.miningProgress++;
                    if (this.miningProgress % 3 == 0) {
                        this.zombie.m_9236_().m_5594_(null, digPos,
                                this.zombie.m_9236_().m_8055_(digPos).m_60827_().m_56778_(), SoundSource.BLOCKS, 0.8f, 1.0f);
                    }
                    if (this.miningProgress >= this.miningSpeed) {
                        // 关键：不生成掉落物
                        this.zombie.m_9236_().m_46961_(digPos, false);
                        LOGGER.debug("Zombie tunneled down at {}", digPos);
                        this.miningProgress = 0;
                        this.lastMinedPos = digPos;
                    }
                    return;
                }
            }
            // 玩家在上方且处于蓄力状态时，移除脚下的非实心方块
            else if (dy > 2.0 && this.state == 0) {
                // This else-if needs no pickaxe. Any mob running the goal clears a block under its
                // feet that is neither solid nor air while it waits in state 0.
                BlockPos belowPos = this.zombie.m_20183_().m_7495_();
                BlockState belowState = this.zombie.m_9236_().m_8055_(belowPos);
                if (!belowState.m_280296_() && !belowState.m_60795_()) {
                    this.miningProgress++;
                    if (this.miningProgress % 3 == 0) {
                        this.zombie.m_9236_().m_5594_(null, belowPos, belowState.m_60827_().m_56778_(),
                                SoundSource.BLOCKS, 0.8f, 1.0f);
                    }
                    if (this.miningProgress >= this.miningSpeed) {
                        this.zombie.m_9236_().m_46961_(belowPos, false);
                        LOGGER.debug("Zombie removed non-solid block at {}", belowPos);
                        this.miningProgress = 0;
                    }
                    return;
                }
            }

            // Staged climb: state 0 jumps when on the ground, state 1 waits 6 ticks of rising,
            // state 2 places up to blocksPerJump blocks every genSpeed ticks, and landing returns
            // to 0. A pickaxe holder on the ground whose cell above was clear has already entered
            // state 3 and returned earlier in the tick, so it does not take this path.
            if (dy > 2.0 && this.state != 3) {
                // 阶梯升高逻辑
                switch (this.state) {
                    case 0: // 蓄力
                        if (this.zombie.m_20096_()) {
                            this.startY = (int) Math.floor(this.zombie.m_20186_());
                            this.zombie.m_20334_(this.zombie.m_20184_().f_82479_, 0.5, this.zombie.m_20184_().f_82481_);
                            this.state = 1;
                            this.timer = 6;
                            this.blocksGenerated = 0;
                        }
                        break;
                    case 1: // 起跳上升
                        // Example: timer starts at 6, so state 2 begins on the sixth tick after
                        // the jump with timer at 0. The first block then needs genSpeed more
                        // ticks.
                        this.timer--;
                        if (this.timer <= 0) this.state = 2;
                        break;
                    case 2: // 放置方块序列
                        if (this.blocksGenerated < this.blocksPerJump) {
                            this.timer++;
                            if (this.timer >= this.genSpeed) {
                                this.timer = 0;
                                BlockPos genPos = new BlockPos((int) Math.floor(this.zombie.m_20185_()),
                                        this.startY + this.blocksGenerated, (int) Math.floor(this.zombie.m_20189_()));
                                // Unlike state 3, this path also skips the cell placed most
                                // recently, so repeated jumps from the same spot do not retry it.
                                if (this.zombie.m_9236_().m_46859_(genPos) && !genPos.equals(this.lastPlacedPos) &&
                                        !hasEntityAt(this.zombie, genPos)) {
                                    this.zombie.m_9236_().m_7731_(genPos, Blocks.f_50652_.m_49966_(), 3);
                                    this.zombie.m_9236_().m_5594_(null, genPos, SoundEvents.f_12447_, SoundSource.BLOCKS, 1.0f, 1.0f);
                                    this.blocksGenerated++;
                                    this.lastPlacedPos = genPos;
                                } else {
                                    this.blocksGenerated++;
                                }
                            }
                        }
                        // Landing ends the sequence even when fewer than blocksPerJump blocks were
                        // tried.
                        if (this.zombie.m_20096_()) this.state = 0;
                        break;
                }
            } else {
                // Reached when the target is 2 or fewer blocks higher, because state 3 returned
                // earlier. This cancels a staged climb that is still in progress.
                this.state = 0;
            }

            // 虚空自救：下方4格都是空气时自动放置方块
            if (this.zombie.f_19797_ % 10 == 0) {
                // Runs only on every tenth tick of the mob's age. A block is placed under the feet
                // only when all four cells below are empty and the mob still counts as on the
                // ground.
                boolean voidBelow = true;
                for (int i = 1; i <= 4; i++) {
                    if (!this.zombie.m_9236_().m_46859_(this.zombie.m_20183_().m_6625_(i))) {
                        voidBelow = false;
                        break;
                    }
                }
                if (voidBelow && this.zombie.m_20096_()) {
                    BlockPos voidPos = this.zombie.m_20183_().m_7495_();
                    this.zombie.m_9236_().m_7731_(voidPos, Blocks.f_50652_.m_49966_(), 3);
                    this.zombie.m_9236_().m_5594_(null, voidPos, SoundEvents.f_12447_, SoundSource.BLOCKS, 1.0f, 1.0f);
                }
            }
        }
    }

    // 获取当前难度配置
    private static DifficultyConfig getCurrentDifficultyConfig(Level level) {
        // When set, the override applies in every level. Otherwise the config comes from the mob's
        // own level.
        if (currentGlobalDifficulty != null) {
            return getConfigForDifficulty(currentGlobalDifficulty);
        } else {
            return getConfigForWorldDifficulty(level.m_46791_());
        }
    }

    // 应用难度到新实体
    public static void applyDifficultyToNewEntity(Monster entity) {
        // Returns early for null, on the client side, and for types outside AFFECTED_ENTITIES.
        if (entity == null || entity.m_9236_().f_46443_ || !isAffectedEntity(entity)) {
            return;
        }

        try {
            // The config is resolved when the mob is processed. A later /zombiediff change does
            // not alter attributes or gear already applied.
            DifficultyConfig config = getCurrentDifficultyConfig(entity.m_9236_());

            // 根据实体类型调整配置
            DifficultyConfig adjustedConfig = adjustConfigForEntityType(entity, config);

            // 应用所有属性
            // The tag is saved with the entity, so a reloaded or converting entity keeps its stats
            // and gear instead of having them applied again.
            if (entity.m_20049_("ixnefen_difficulty_applied")) {
                applyAllAttributes(entity, adjustedConfig);

                applyRandomEquipment(entity, adjustedConfig);
            }

            // The goal is added outside the tag check, on every call, for Zombie, Husk and
            // Drowned, at priority 5. It starts only when the offhand holds the building item; see
            // the goal's start check.
            if (entity instanceof Zombie || entity instanceof Husk || entity instanceof Drowned) {
                entity.f_21345_.m_25352_(5,
                        new BlockPlacingGoal(entity, adjustedConfig));
            }

        } catch (Exception e) {
            // Any exception during setup is logged and swallowed, so it does not escape into the
            // event that triggered it.
            LOGGER.error("Failed to apply difficulty attributes", e);
        }
    }

    // 事件监听器
    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinLevelEvent event) {
        // The pattern match binds monster, and any entity that is not a Monster is ignored.
        if (!(event.getEntity() instanceof Monster monster)) {
            return;
        }

        // Client levels are skipped here as well as inside applyDifficultyToNewEntity.
        if (event.getLevel().m_5776_()) {
            return;
        }

        applyDifficultyToNewEntity(monster);
    }

    // 转换事件
    @SubscribeEvent
    public static void onLivingConversion(LivingConversionEvent.Post event) {
        if (!(event.getEntity() instanceof Monster monster)) {
            return;
        }

        if (event.getEntity().m_9236_().m_5776_()) {
            return;
        }

        // 对于原版实体
        if (isAffectedEntity(monster)) {
            applyDifficultyToNewEntity(monster);
        }
    }

    // 注册命令
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Registers /zombiediff <difficulty> and /zombiediff info for sources with permission
        // level 2 or higher. The argument parses as any single word, and setGlobalDifficulty
        // validates it.
        dispatcher.register(
                Commands.m_82127_("zombiediff")
                        .requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("difficulty", StringArgumentType.word())
                                .suggests(DIFFICULTY_SUGGESTIONS)
                                .executes(context -> setGlobalDifficulty(context))
                        )
                        .then(Commands.m_82127_("info")
                                .executes(context -> showCurrentDifficulty(context))
                        )
        );
    }

    // 难度参数建议器
    private static final String[] DIFFICULTIES = {"easy", "normal", "hard", "rip", "destruction", "reset"};
    /**
     * Suggests the six words, including reset. Both static fields are initialized when the class
     * loads, before any event handler can run, so their position below onRegisterCommands does not
     * matter.
     */
    private static final SuggestionProvider<CommandSourceStack> DIFFICULTY_SUGGESTIONS
            = (context, builder) -> SharedSuggestionProvider.m_82967_(DIFFICULTIES, builder);

    /**
     * Returns 1 on success and 0 for an unknown word. Both 'reset' and the five tier names are
     * matched case-insensitively.
     */
    private static int setGlobalDifficulty(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        String difficultyStr = StringArgumentType.getString(context, "difficulty");

        if (difficultyStr.equalsIgnoreCase("reset")) {
            // Clearing the field makes getCurrentDifficultyConfig fall back to the world
            // difficulty. The feedback shows the name of the source level's difficulty, and the
            // true flag also shows it to other operators.
            currentGlobalDifficulty = null;
            source.m_288197_(() -> Component.m_237113_("🔄 已重置为世界难度: ")
                    .m_7220_(source.m_81372_().m_46791_().m_19033_()), true);
            return 1;
        }

        ZombieDifficulty diff = ZombieDifficulty.fromString(difficultyStr);
        if (diff == null) {
            source.m_81352_(Component.m_237113_("无效的难度！可用选项: easy, normal, hard, rip, destruction, reset"));
            return 0;
        }

        // Takes effect for mobs that join after this point; mobs already processed keep their
        // applied values.
        currentGlobalDifficulty = diff;
        source.m_288197_(() -> Component.m_237113_(
                "✅ 已设置全局难度为: " + diff.getDisplayName() + " 模式\n" +
                        "§7新的僵尸/骷髅将使用此难度生成"
        ), true);

        return 1;
    }

    /**
     * Reports the override, or the source level's difficulty, followed by fixed help text. The §
     * sequences are legacy chat color codes.
     */
    private static int showCurrentDifficulty(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        Component currentMode;
        if (currentGlobalDifficulty != null) {
            currentMode = Component.m_237113_("自定义: " + currentGlobalDifficulty.getDisplayName());
        } else {
            currentMode = Component.m_237113_("跟随世界难度: ").m_7220_(source.m_81372_().m_46791_().m_19033_());
        }

        Component message = Component.m_237113_("§6=== 僵尸难度系统 ===\n")
                .m_7220_(Component.m_237113_("§e当前模式: §f").m_7220_(currentMode).m_7220_(Component.m_237113_("\n")))
                .m_7220_(Component.m_237113_("§e可用指令:\n"))
                .m_7220_(Component.m_237113_("§7- §f/zombiediff <难度> §8- 设置全局难度\n"))
                .m_7220_(Component.m_237113_("§7- §f/zombiediff reset §8- 重置为世界难度\n"))
                .m_7220_(Component.m_237113_("§7- §f/zombiediff info §8- 显示此信息\n"))
                .m_7220_(Component.m_237113_("§e可用难度: §f easy, normal, hard, rip, destruction\n"))
                .m_7220_(Component.m_237113_("§7注意: 指令只影响新生成的生物\n"))
                .m_7220_(Component.m_237113_("§b特殊机制: \n"))
                .m_7220_(Component.m_237113_("  • 副手有几率拿原石\n"))
                .m_7220_(Component.m_237113_("  • 玩家在上方时：跳起来搭路（检测头顶方块并破坏）\n"))
                .m_7220_(Component.m_237113_("  • 玩家在下方时：挖隧道向下追（无掉落物）\n"))
                .m_7220_(Component.m_237113_("  • 玩家往上挖时：先挖头顶，再垫高自己\n"))
                .m_7220_(Component.m_237113_("  • 玩家在同一高度：挖开挡路的方块（无掉落物）\n"))
                .m_7220_(Component.m_237113_("  • 感知范围加大三倍\n"))
                .m_7220_(Component.m_237113_("  • 简单/普通：一次放1个\n"))
                .m_7220_(Component.m_237113_("  • 困难/RIP：一次放2个\n"))
                .m_7220_(Component.m_237113_("  • 毁灭：一次放3个\n"))
                .m_7220_(Component.m_237113_("  • 虚空自救：下方4格无方块时自动放原石\n"))
                .m_7220_(Component.m_237113_("  • 修复：多个僵尸挤在一起时也能正常搭路\n"));

        // false keeps this output to the command source, without notifying other operators.
        source.m_288197_(() -> message, false);
        return 1;
    }
}
