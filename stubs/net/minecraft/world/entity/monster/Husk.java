// Stand-in for Minecraft's Husk, a kind of zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Husk extends Zombie {
    public Husk(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
