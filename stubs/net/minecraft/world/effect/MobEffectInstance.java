// Stand-in for Minecraft's MobEffectInstance: an effect with its duration (-1 is endless) and amplifier.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) {
}
