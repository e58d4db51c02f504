/*
 * Mod entry point: the constructor attaches the item and sound deferred registers to the mod event
 * bus, so their entries are created when registration is posted there.
 */
package com.pelnetec.ultimateflashlight;

import com.pelnetec.ultimateflashlight.registry.ModItems;
import com.pelnetec.ultimateflashlight.registry.ModSounds;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("ultimateflashlight")
public class UltimateFlashlight {
    public UltimateFlashlight() {
        ModItems.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModSounds.SOUND_EVENTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
