// Stand-in for Minecraft's WitherSkeleton: in the game it is a skeleton type beside Skeleton, not a subclass of it.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class WitherSkeleton extends Monster {
    public WitherSkeleton(Level level, double x, double y, double z) {
        super(level, x, y, z);
        m_21051_(Attributes.f_22279_).m_22100_(0.25);
        m_21051_(Attributes.f_22281_).m_22100_(4.0);
    }
}
