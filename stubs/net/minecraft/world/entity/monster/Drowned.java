// Stand-in for Minecraft's Drowned, a kind of zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Drowned extends Zombie {
    public Drowned(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
