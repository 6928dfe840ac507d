// Stand-in for Minecraft's Skeleton, with the game's base attribute values.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Skeleton extends Monster {
    public Skeleton(Level level, double x, double y, double z) {
        super(level, x, y, z);
        m_21051_(Attributes.f_22279_).m_22100_(0.25);
    }
}
