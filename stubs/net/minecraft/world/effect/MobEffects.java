// Stand-in for Minecraft's MobEffects: the effects the spawn procedure gives.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19606_ = new MobEffect("resistance");
    public static final MobEffect f_19617_ = new MobEffect("absorption");
}
