// Stand-in for Forge's LivingConversionEvent: Post follows a conversion; getEntity() is the entity that converted.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingConversionEvent {
    public static class Post {
        private final LivingEntity entity;
        private final LivingEntity outcome;

        public Post(LivingEntity entity, LivingEntity outcome) {
            this.entity = entity;
            this.outcome = outcome;
        }

        public LivingEntity getEntity() {
            return entity;
        }

        public LivingEntity getOutcome() {
            return outcome;
        }
    }
}
