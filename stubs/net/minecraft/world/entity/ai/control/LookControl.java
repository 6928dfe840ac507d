// Stand-in for Minecraft's LookControl: keeps what the mob looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public Entity lookAt;

    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        // Ignores both turn limits, unlike Minecraft.
        this.lookAt = entity;
    }
}
