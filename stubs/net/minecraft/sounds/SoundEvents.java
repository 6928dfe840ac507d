// Stand-in for Minecraft's SoundEvents: the sound the mod plays when it places a block.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12447_ = new SoundEvent("block.stone.place");
}
