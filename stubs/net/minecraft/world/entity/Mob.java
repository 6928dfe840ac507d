// Stand-in for Minecraft's Mob: goals, look control and drop chances, and a tick that stands in for the engine's
// physics: goals first, then the move by the delta movement with gravity, stopped by any block that is not air.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final LookControl lookControl = new LookControl();
    public final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

    public Mob(Level level, double x, double y, double z) {
        super(level, x, y, z);
        attributes.put(Attributes.f_22277_, new AttributeInstance(16.0));
    }

    public LookControl m_21563_() {
        return lookControl;
    }

    public void m_21409_(EquipmentSlot slot, float chance) {
        dropChances.put(slot, chance);
    }

    public void tick() {
        f_21345_.tick();
        Vec3 v = m_20184_();
        double x = m_20185_() + v.f_82479_, y = m_20186_() + v.f_82480_, z = m_20189_() + v.f_82481_;
        if (blocked(x, m_20186_(), m_20189_())) x = m_20185_();
        if (blocked(x, m_20186_(), z)) z = m_20189_();
        onGround = v.f_82480_ <= 0 && standsOn(x, y - 0.001, z);
        if (onGround) {
            y = Math.floor(y - 0.001) + 1;
        } else if (v.f_82480_ > 0 && !m_9236_().m_46859_(BlockPos.m_274561_(x, y + 1.95, z))) {
            y = m_20186_();
        }
        m_6034_(x, y, z);
        m_20334_(v.f_82479_ * 0.6, onGround ? 0 : (v.f_82480_ - 0.08) * 0.98, v.f_82481_ * 0.6);
        f_19797_++;
    }

    private boolean blocked(double x, double y, double z) {
        return !m_9236_().m_46859_(BlockPos.m_274561_(x, y, z)) || !m_9236_().m_46859_(BlockPos.m_274561_(x, y + 1, z));
    }

    /** Whether a block that is not air is under any corner of the mob's 0.6-wide box. */
    private boolean standsOn(double x, double y, double z) {
        for (double dx = -0.3; dx <= 0.3; dx += 0.6) {
            for (double dz = -0.3; dz <= 0.3; dz += 0.6) {
                if (!m_9236_().m_46859_(BlockPos.m_274561_(x + dx, y, z + dz))) return true;
            }
        }
        return false;
    }
}
