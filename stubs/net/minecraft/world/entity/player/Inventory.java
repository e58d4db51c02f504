// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(37, ItemStack.f_41583_));

    /**
     * Only the first empty slot; Minecraft merges matching stacks first.
     */
    public boolean m_36054_(ItemStack stack) {
        int slot = f_35974_.indexOf(ItemStack.f_41583_);
        return slot >= 0 && f_35974_.set(slot, stack) != null;
    }

    public boolean m_36063_(ItemStack stack) { return f_35974_.stream().anyMatch(held -> held.m_150930_(stack.m_41720_())); }
}
