package com.pelnetec.ultimateflashlight;

import com.pelnetec.ultimateflashlight.event.FlashlightEvents;
import com.pelnetec.ultimateflashlight.item.FlashlightItem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Example {
    // Forge's part, once a game: the mod, the registry event, the game's event handlers.
    public static void load() {
        new UltimateFlashlight();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        MinecraftForge.EVENT_BUS.register(FlashlightEvents.class);
    }

    // A block three cells south of a player who looks south.
    public static void main(String[] args) {
        load();
        ServerLevel level = new ServerLevel();
        level.m_7731_(new BlockPos(0, 1, 3), new Block(true).m_49966_(), 3);
        Player player = new Player(level);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        FlashlightItem given = (FlashlightItem) player.m_21205_().m_41720_();
        given.m_7203_(level, player, InteractionHand.MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        BlockPos cell = new BlockPos(0, 1, 2);
        Integer light = level.m_8055_(cell).m_61143_(LightBlock.f_153657_);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        System.out.println("given flashlight on: " + given.isOn() + ", sound when used: " + level.sounds.get(0).event().location().path() + ", light " + light + " at " + cell + ", air after logout: " + level.m_8055_(cell).m_60795_());
    }
}
