// Stand-in for Minecraft's Monster: a mob with attack damage; made as itself, it is a monster of a type the mod skips.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Monster extends Mob {
    public Monster(Level level, double x, double y, double z) {
        super(level, x, y, z);
        attributes.put(Attributes.f_22281_, new AttributeInstance(2.0));
    }
}
