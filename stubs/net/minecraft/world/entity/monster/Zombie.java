// Stand-in for Minecraft's Zombie, with the game's base attribute values.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(Level level, double x, double y, double z) {
        super(level, x, y, z);
        m_21051_(Attributes.f_22277_).m_22100_(35.0);
        m_21051_(Attributes.f_22279_).m_22100_(0.23);
        m_21051_(Attributes.f_22281_).m_22100_(3.0);
        m_21051_(Attributes.f_22284_).m_22100_(2.0);
    }
}
