// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final boolean hasCollision;
    private final BlockState defaultState = new BlockState(this, null);

    public Block(boolean hasCollision) { this.hasCollision = hasCollision; }
    public BlockState m_49966_() { return defaultState; }
}
