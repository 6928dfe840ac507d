// Stand-in for Minecraft's Block: a name, whether it is solid, its destroy speed (negative: unbreakable) and its sound type.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final String name;
    public final boolean solid;
    public final float destroySpeed;
    public final SoundType soundType;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name, boolean solid, float destroySpeed, SoundType soundType) {
        this.name = name;
        this.solid = solid;
        this.destroySpeed = destroySpeed;
        this.soundType = soundType;
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
