// Stand-in.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    /**
     * Ignores properties, unlike Minecraft's Item, which reads its settings.
     */
    public Item(Properties properties) {}

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(player.m_21120_(hand));
    }

    public static class Properties {
        public Properties m_41491_(CreativeModeTab tab) { return this; }
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
