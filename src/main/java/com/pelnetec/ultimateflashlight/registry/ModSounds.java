/*
 * Deferred registry for the two toggle sounds, each registered under a name matching its
 * ResourceLocation path. FlashlightItem plays FLASHLIGHT_ON when switching on and FLASHLIGHT_OFF
 * when switching off.
 */
package com.pelnetec.ultimateflashlight.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ultimateflashlight");

    // Registers the sound events played when toggling the flashlights.
    public static final RegistryObject<SoundEvent> FLASHLIGHT_ON = SOUND_EVENTS.register("flashlight_on", () ->
        new SoundEvent(new ResourceLocation("ultimateflashlight", "flashlight_on"))
    );

    /**
     * Played when an on FlashlightItem turns into FLASHLIGHT_OFF.
     */
    public static final RegistryObject<SoundEvent> FLASHLIGHT_OFF = SOUND_EVENTS.register("flashlight_off", () ->
        new SoundEvent(new ResourceLocation("ultimateflashlight", "flashlight_off"))
    );
}
