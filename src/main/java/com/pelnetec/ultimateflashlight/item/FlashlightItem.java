/*
 * An item with a fixed on/off flag. When used, it replaces the held stack with the opposite
 * flashlight item, carrying over its tag, and plays the matching sound. ModItems registers one
 * instance for each flag value.
 */
package com.pelnetec.ultimateflashlight.item;

import com.pelnetec.ultimateflashlight.registry.ModItems;
import com.pelnetec.ultimateflashlight.registry.ModSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FlashlightItem extends Item {
    /**
     * Set at construction, it picks both the replacement item and the sound.
     */
    private final boolean on;

    public FlashlightItem(Item.Properties properties, boolean on) {
        super(properties);
        this.on = on;
    }

    // Swaps between the flashlight on/off items and plays the matching sound effect.
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack currentStack = player.m_21120_(hand);
        // The swap and the sound happen only when f_46443_ is false.
        if (!level.f_46443_) {
            ItemStack newStack = new ItemStack(on ? ModItems.FLASHLIGHT_OFF.get() : ModItems.FLASHLIGHT_ON.get());
            newStack.m_41764_(1);
            // Carries the old stack's tag over when m_41782_ is true, so stack data survives
            // toggling.
            if (currentStack.m_41782_()) {
                newStack.m_41751_(currentStack.m_41783_());
            }

            player.m_21008_(hand, newStack);
            level.m_6263_(
                null,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                on ? ModSounds.FLASHLIGHT_OFF.get() : ModSounds.FLASHLIGHT_ON.get(),
                SoundSource.PLAYERS,
                1.0F,
                1.0F
            );
        }

        // Returns whatever is now in the hand, which is the new item after a swap.
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
    }

    public boolean isOn() {
        return on;
    }
}
