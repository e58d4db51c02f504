// Stand-in.
package net.minecraftforge.event.entity.living;

import java.util.Collection;
import net.minecraft.world.entity.item.ItemEntity;

public record LivingDropsEvent(Object getEntity, Collection<ItemEntity> getDrops) {}
