/*
 * Gives a living entity two mob effects, f_19606_ and f_19617_, each with duration -1 and
 * amplifier 1, and only when its level's m_5776_ check returns false.
 */
package ixnefen.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class BetterzombieShiTiChuShiShengChengShiProcedure {
	public static void execute(Entity entity) {
		// A null entity gets no effects.
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity) {
			if (!_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, -1, 1));
		}
		// The same guard is repeated here, so the second effect depends only on this check and not
		// on the first block.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, -1, 1));
		}
	}
}
