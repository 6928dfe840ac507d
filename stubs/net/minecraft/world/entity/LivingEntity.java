// Stand-in for Minecraft's LivingEntity: attributes, health, equipment and effects.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    public final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private float health = 20.0f;

    public LivingEntity(Level level, double x, double y, double z) {
        super(level, x, y, z);
        attributes.put(Attributes.f_22276_, new AttributeInstance(health));
        attributes.put(Attributes.f_22278_, new AttributeInstance(0.0));
        attributes.put(Attributes.f_22279_, new AttributeInstance(0.7));
        attributes.put(Attributes.f_22284_, new AttributeInstance(0.0));
        attributes.put(Attributes.f_22285_, new AttributeInstance(0.0));
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Appends even a second instance of the same effect; the game merges with or replaces an
        // effect already present.
        return effects.add(effect);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        // Health is not clamped here; the game keeps it between 0 and the max health attribute.
        this.health = health;
    }

    public boolean m_6084_() {
        return health > 0;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }
}
