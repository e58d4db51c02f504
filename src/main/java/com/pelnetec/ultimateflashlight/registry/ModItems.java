/*
 * Deferred registry for the two flashlight items in the ultimateflashlight namespace.
 * FlashlightItem and FlashlightEvents reach the items through these RegistryObjects, choosing by
 * on/off state.
 */
package com.pelnetec.ultimateflashlight.registry;

import com.pelnetec.ultimateflashlight.item.FlashlightItem;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ultimateflashlight");

    // Defines the off and on flashlight items and their creative tab placement and stack behavior.
    public static final RegistryObject<Item> FLASHLIGHT_OFF = ITEMS.register("flashlight_off", () ->
        new FlashlightItem(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41487_(1), false)
    );

    /**
     * Same properties as FLASHLIGHT_OFF but with the flag true, which makes it swap back to
     * FLASHLIGHT_OFF and makes FlashlightEvents place light.
     */
    public static final RegistryObject<Item> FLASHLIGHT_ON = ITEMS.register("flashlight_on", () ->
        new FlashlightItem(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41487_(1), true)
    );
}
