// Stand-in for Minecraft's BlockState: a block's state, answering for its block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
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

    /** Minecraft takes a BlockGetter, which Level is. */
    public float m_60800_(Level level, BlockPos pos) {
        return block.destroySpeed;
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
