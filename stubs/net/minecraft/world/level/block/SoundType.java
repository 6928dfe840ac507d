// Stand-in for Minecraft's SoundType: the sound a block makes when broken.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public record SoundType(SoundEvent breakSound) {
    public SoundEvent m_56778_() {
        return breakSound;
    }
}
