// Stand-in for Minecraft's Items: the items the mod hands out.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42407_ = new ArmorItem("leather_helmet");
    public static final Item f_42408_ = new ArmorItem("leather_chestplate");
    public static final Item f_42462_ = new ArmorItem("leather_leggings");
    public static final Item f_42463_ = new ArmorItem("leather_boots");
    public static final Item f_42464_ = new ArmorItem("chainmail_helmet");
    public static final Item f_42465_ = new ArmorItem("chainmail_chestplate");
    public static final Item f_42466_ = new ArmorItem("chainmail_leggings");
    public static final Item f_42467_ = new ArmorItem("chainmail_boots");
    public static final Item f_42468_ = new ArmorItem("iron_helmet");
    public static final Item f_42469_ = new ArmorItem("iron_chestplate");
    public static final Item f_42470_ = new ArmorItem("iron_leggings");
    public static final Item f_42471_ = new ArmorItem("iron_boots");
    public static final Item f_42472_ = new ArmorItem("diamond_helmet");
    public static final Item f_42473_ = new ArmorItem("diamond_chestplate");
    public static final Item f_42474_ = new ArmorItem("diamond_leggings");
    public static final Item f_42475_ = new ArmorItem("diamond_boots");
    public static final Item f_42476_ = new ArmorItem("golden_helmet");
    public static final Item f_42477_ = new ArmorItem("golden_chestplate");
    public static final Item f_42478_ = new ArmorItem("golden_leggings");
    public static final Item f_42479_ = new ArmorItem("golden_boots");
    public static final Item f_42480_ = new ArmorItem("netherite_helmet");
    public static final Item f_42481_ = new ArmorItem("netherite_chestplate");
    public static final Item f_42482_ = new ArmorItem("netherite_leggings");
    public static final Item f_42483_ = new ArmorItem("netherite_boots");
    /**
     * Swords and pickaxes here are plain Item subclasses; in the game both classes extend
     * TieredItem, which carries the tool's tier.
     */
    public static final Item f_42420_ = new SwordItem("wooden_sword");
    public static final Item f_42425_ = new SwordItem("stone_sword");
    public static final Item f_42383_ = new SwordItem("iron_sword");
    public static final Item f_42430_ = new SwordItem("golden_sword");
    public static final Item f_42388_ = new SwordItem("diamond_sword");
    public static final Item f_42393_ = new SwordItem("netherite_sword");
    public static final Item f_42422_ = new PickaxeItem("wooden_pickaxe");
    public static final Item f_42427_ = new PickaxeItem("stone_pickaxe");
    public static final Item f_42385_ = new PickaxeItem("iron_pickaxe");
    public static final Item f_42432_ = new PickaxeItem("golden_pickaxe");
    public static final Item f_42390_ = new PickaxeItem("diamond_pickaxe");
    public static final Item f_42395_ = new PickaxeItem("netherite_pickaxe");
    public static final Item f_42411_ = new BowItem("bow");
    /**
     * In the game cobblestone and torch are block items and shield is a shield item; here each is
     * a plain Item.
     */
    public static final Item f_42594_ = new Item("cobblestone");
    public static final Item f_42740_ = new Item("shield");
    public static final Item f_42000_ = new Item("torch");
    public static final Item f_42747_ = new Item("totem_of_undying");
}
