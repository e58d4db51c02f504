// Stand-in.
package net.minecraft.world.level.block;

public class LightBlock extends Block {
    public static final Object f_153657_ = "level";

    public LightBlock() { super(false); }
}
