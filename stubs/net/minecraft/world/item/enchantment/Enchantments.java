// Stand-in for Minecraft's Enchantments: the enchantments the mod gives.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44965_ = new Enchantment("protection");
    public static final Enchantment f_44966_ = new Enchantment("fire_protection");
    public static final Enchantment f_44968_ = new Enchantment("blast_protection");
    public static final Enchantment f_44977_ = new Enchantment("sharpness");
    public static final Enchantment f_44981_ = new Enchantment("fire_aspect");
    public static final Enchantment f_44984_ = new Enchantment("efficiency");
    public static final Enchantment f_44988_ = new Enchantment("power");
}
