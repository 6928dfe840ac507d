// Stand-in for Minecraft's BlockState: a block's state, answering for its block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public SoundType m_60827_() {
        return block.soundType;
    }

    public boolean m_280296_() {
        return block.solid;
    }

    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    @Override
    public String toString() {
        return block.name;
    }
}
