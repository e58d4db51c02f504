// Stand-in.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public record ItemTossEvent(ItemEntity getEntity, Player getPlayer, boolean[] canceled) {
    public ItemTossEvent(ItemEntity entity, Player player) { this(entity, player, new boolean[1]); }
    public boolean isCanceled() { return canceled[0]; }
    public void setCanceled(boolean cancel) { canceled[0] = cancel; }
}
