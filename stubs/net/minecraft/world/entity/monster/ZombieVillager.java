// Stand-in for Minecraft's ZombieVillager, a kind of zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie {
    public ZombieVillager(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }
}
