/*
 * Loads the mod by hand, then walks one player through login, a use of the main-hand item, an
 * end-of-tick pass and a read of the light level at (0, 1, 7).
 */
package com.pelnetec.ultimateflashlight;

import com.pelnetec.ultimateflashlight.event.FlashlightEvents;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.LightBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Example {
    public static void load() {
        new UltimateFlashlight();
        // Must follow the constructor: this post runs the deferred registrations, and until then
        // the item and sound holders give null.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        MinecraftForge.EVENT_BUS.register(FlashlightEvents.class);
    }

    public static void main(String[] args) {
        load();
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // Relies on login having put a flashlight in the main hand; an empty hand's null item
        // would make this call throw.
        player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        System.out.println("light 7 blocks ahead: " + level.m_8055_(new BlockPos(0, 1, 7)).m_61143_(LightBlock.f_153657_));
    }
}
