/*
 * JUnit checks of the flashlight mod through the Forge event bus and an in-memory world: items,
 * sounds and handlers load once per class, then each test takes a fresh server level and player,
 * posts events or calls use, and asserts on inventory slots, recorded sounds and block states.
 */
package com.pelnetec.ultimateflashlight;

import static net.minecraft.world.InteractionHand.*;
import static net.minecraftforge.event.TickEvent.Phase.*;
import static org.junit.Assert.*;

import com.pelnetec.ultimateflashlight.item.FlashlightItem;
import com.pelnetec.ultimateflashlight.registry.*;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.*;

public class UltimateFlashlightTest {
    private static Item off, on;
    /**
     * JUnit makes a new instance per test, so each test gets its own level and player; player is
     * not final because the death test swaps in the respawned one.
     */
    private final ServerLevel level = new ServerLevel();
    private Player player = new Player(level);

    /**
     * Once per class: loading again would add the handlers to the shared bus a second time, so
     * each event would be handled twice.
     */
    @BeforeClass
    public static void load() {
        Example.load();
        off = ModItems.FLASHLIGHT_OFF.get();
        on = ModItems.FLASHLIGHT_ON.get();
    }

    private static void post(Object event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation("ultimateflashlight", path);
    }

    /**
     * Uses the offhand's item and returns the result's stack; the level passed in chooses client
     * or server side.
     */
    private ItemStack use(Level level) {
        return player.m_21206_().m_41720_().m_7203_(level, player, OFF_HAND).m_19095_();
    }

    /**
     * Posts one tick in the given phase, then reads the light level at (x, y, z), which is null
     * when none is set.
     */
    private Integer tick(TickEvent.Phase phase, int x, int y, int z) {
        post(new TickEvent.PlayerTickEvent(phase, player));
        return level.m_8055_(new BlockPos(x, y, z)).m_61143_(LightBlock.f_153657_);
    }

    private long count(Item item) {
        return player.m_150109_().f_35974_.stream().filter(stack -> stack.m_150930_(item)).count();
    }

    /**
     * Empties the slot first, List.set handing back the old stack for the entity; returns whether
     * a handler canceled the toss.
     */
    private boolean toss(int slot) {
        ItemTossEvent event = new ItemTossEvent(new ItemEntity(player.m_150109_().f_35974_.set(slot, ItemStack.f_41583_)), player);
        post(event);
        return event.isCanceled();
    }

    @Test
    public void loadingRegistersBothFlashlightsAndBothSounds() {
        assertFalse(((FlashlightItem) ForgeRegistries.ITEMS.get(id("flashlight_off"))).isOn());
        assertTrue(((FlashlightItem) ForgeRegistries.ITEMS.get(id("flashlight_on"))).isOn());
        assertSame(ModSounds.FLASHLIGHT_ON.get(), ForgeRegistries.SOUND_EVENTS.get(id("flashlight_on")));
        assertSame(ModSounds.FLASHLIGHT_OFF.get(), ForgeRegistries.SOUND_EVENTS.get(id("flashlight_off")));
    }

    @Test
    public void useSwapsTheStackInThatHandAndPlaysItsSoundOnAServerOnly() {
        ItemStack held = new ItemStack(off);
        held.m_41751_(new CompoundTag());
        player.m_21008_(OFF_HAND, held);
        // Client side: the same stack comes back, and the sound list below shows nothing played.
        assertSame(held, use(new Level(true)));
        player.position = new Vec3(1, 2, 3);
        // On the server the returned stack now sits in the offhand and keeps the old tag object.
        assertSame(use(level), player.m_21206_());
        assertTrue(player.m_21206_().m_150930_(on) && player.m_21206_().m_41783_() == held.m_41783_());
        assertTrue(use(level).m_150930_(off));
        // Just the two server uses made sounds, both at (1, 2, 3).
        assertEquals(List.of(new Level.Sound(ModSounds.FLASHLIGHT_ON.get(), SoundSource.PLAYERS, 1, 2, 3),
                new Level.Sound(ModSounds.FLASHLIGHT_OFF.get(), SoundSource.PLAYERS, 1, 2, 3)), level.sounds);
    }

    @Test
    public void firstLoginAloneGivesASwitchedOffFlashlight() {
        // A second login adds nothing, so the gift is remembered per player.
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, count(off));
    }

    @Test
    public void lightStandsBeforeTheFaceLookedAtOrAtTheRayEndWhileANonSpectatorHoldsTheFlashlightOn() {
        // From the eye at (0, 1.62, 0) looking along +z, the ray enters this block through its
        // north face, so light is expected in the cell before it, (0, 1, 2).
        level.m_7731_(new BlockPos(0, 1, 3), new Block(true).m_49966_(), 3);
        player.m_21008_(OFF_HAND, new ItemStack(on));
        assertNull(tick(START, 0, 1, 2));
        assertEquals(15, (int) tick(END, 0, 1, 2));
        // Once the player is in another level, the light in the old one must be gone.
        player.f_19853_ = new ServerLevel();
        assertNull(tick(END, 0, 1, 2));
        player.f_19853_ = level;
        // From the eye at (-0.5, 1.62, -0.5) looking along -x through open air, the ray ends in
        // cell (-8, 1, -1), where light is expected.
        player.position = new Vec3(-0.5, 0, -0.5);
        player.look = new Vec3(-1, 0, 0);
        assertEquals(15, (int) tick(END, -8, 1, -1));
        assertNull(tick(END, 0, 1, 2));
        player.spectator = true;
        assertNull(tick(END, -8, 1, -1));
        player.spectator = false;
        tick(END, -8, 1, -1);
        player.m_21008_(OFF_HAND, new ItemStack(off));
        assertNull(tick(END, -8, 1, -1));
        // A non-colliding block that is not air now fills the ray's end cell, and the tick must
        // not replace it with light.
        level.m_7731_(new BlockPos(-8, 1, -1), new Block(false).m_49966_(), 3);
        player.m_21008_(MAIN_HAND, new ItemStack(on));
        assertNull(tick(END, -8, 1, -1));
    }

    @Test
    public void logoutTakesTheLightAway() {
        player.m_21008_(MAIN_HAND, new ItemStack(on));
        assertEquals(15, (int) tick(END, 0, 1, 7));
        // Logout must turn the lit cell back into air, not only dim it.
        post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertTrue(level.m_8055_(new BlockPos(0, 1, 7)).m_60795_());
    }

    @Test
    public void tossedFlashlightGoesBackUnlessTheInventoryHoldsOneAndOtherItemsAreTossed() {
        for (Item item : List.of(off, new Item(null), off)) {
            player.m_36356_(new ItemStack(item));
        }
        // Slot 2 still holds a flashlight, so this toss is canceled but not returned; tossing that
        // last one next cancels and returns it, keeping one.
        assertTrue(toss(0) && count(off) == 1);
        assertTrue(toss(2) && count(off) == 1);
        assertFalse(toss(1));
    }

    @Test
    public void deathMovesFlashlightDropsIntoTheInventoryAndKeepsTheRest() {
        ItemEntity other = new ItemEntity(new ItemStack(new Item(null)));
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(new ItemStack(on)), other, new ItemEntity(new ItemStack(off))));
        // Both flashlight drops leave the list and the other drop stays.
        post(new LivingDropsEvent(player, drops));
        assertEquals(List.of(other), drops);
        PlayerEvent.Clone respawn = new PlayerEvent.Clone(new Player(level), player);
        player = respawn.getEntity();
        // Posting the clone twice still gives two flashlights in all, so the kept drops are handed
        // over only once.
        post(respawn);
        post(respawn);
        assertEquals(2, count(on) + count(off));
    }
}
