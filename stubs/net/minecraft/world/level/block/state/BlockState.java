// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;

public record BlockState(Block m_60734_, Integer level) {
    public BlockState m_61124_(Object property, int value) { return new BlockState(m_60734_, value); }
    /**
     * Ignores the property here; Minecraft throws if the state lacks it.
     */
    public Integer m_61143_(Object property) { return level; }
    public boolean m_60795_() { return m_60734_ == Blocks.f_50016_; }
    public boolean m_60713_(Block block) { return m_60734_ == block; }
}
