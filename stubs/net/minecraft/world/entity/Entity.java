// Stand-in for Minecraft's Entity: a level, a position, a movement and a box 0.6 wide and 1.95 high.
// Made in a level, it joins that level's entities. Its tags stand for the ones saved with it.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final RandomSource random = new RandomSource();
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    protected boolean onGround;
    public int f_19797_;
    private final Set<String> tags = new HashSet<>();

    public Entity(Level level, double x, double y, double z) {
        this.level = level;
        m_6034_(x, y, z);
        // Construction alone adds the entity to the level; the game needs a separate call to add
        // it.
        level.entities.add(this);
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public boolean m_20096_() {
        return onGround;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public RandomSource m_217043_() {
        return random;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_20049_(String tag) {
        // Tags have no cap here; the game refuses new tags once an entity has 1024.
        return tags.add(tag);
    }

    public AABB m_20191_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.95, z + 0.3);
    }
}
