// Stand-in for Minecraft's Blocks: cobblestone, which the mod places, and air, stone and short grass for the world.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class Blocks {
    public static final Block f_50016_ = new Block("air", false, 0, new SoundType(new SoundEvent("block.stone.break")));
    public static final Block f_50069_ = new Block("stone", true, 1.5f, new SoundType(new SoundEvent("block.stone.break")));
    public static final Block f_50652_ = new Block("cobblestone", true, 2, new SoundType(new SoundEvent("block.stone.break")));
    public static final Block f_50034_ = new Block("grass", false, 0, new SoundType(new SoundEvent("block.grass.break")));
}
