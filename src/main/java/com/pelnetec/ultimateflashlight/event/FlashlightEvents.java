/*
 * Forge event handlers that give each player one starting flashlight, keep flashlight items from
 * being tossed or dropped on death, and on each END tick move a light block to where a player
 * holding a lit flashlight is looking. Two static maps keyed by player UUID hold the shared state:
 * the last light position and the ServerLevel it sits in. onPlayerTick writes both maps together
 * after a placement, and removeOldLight clears both together before removing the block. Logout, a
 * level change and switching off all go through removeOldLight.
 */
package com.pelnetec.ultimateflashlight.event;

import com.pelnetec.ultimateflashlight.registry.ModItems;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ultimateflashlight", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FlashlightEvents {
    /**
     * Last light position per player, written only after a successful placement (m_7949_ is
     * applied before storing); kept in step with LAST_LIGHT_LEVELS.
     */
    private static final Map<UUID, BlockPos> LAST_LIGHT_POSITIONS = new HashMap<>();
    /**
     * Level that holds the stored position, so a light can still be removed there after the player
     * has moved to another level.
     */
    private static final Map<UUID, ServerLevel> LAST_LIGHT_LEVELS = new HashMap<>();
    /**
     * Key of the boolean in the player's persistent data that marks the starting flashlight as
     * already given.
     */
    private static final String GIVEN_STARTING_FLASHLIGHT_TAG = "ultimateflashlight_given_starting_item";

    // Gives a switched-off flashlight exactly once per player.
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        Level level = player.f_19853_;
        // Returns when level.f_46443_ is set, so the grant and the flag write run only when it is
        // false.
        if (level.f_46443_) {
            return;
        }

        // Once the flag is set, later logins skip the grant. The flag is written after m_36356_,
        // so an exception before then leaves it unset.
        if (player.getPersistentData().m_128471_(GIVEN_STARTING_FLASHLIGHT_TAG)) {
            return;
        }

        player.m_36356_(new ItemStack(ModItems.FLASHLIGHT_OFF.get()));
        player.getPersistentData().m_128379_(GIVEN_STARTING_FLASHLIGHT_TAG, true);
    }

    // Removes any placed light when the player logs out.
    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        Player player = event.getEntity();
        Level level = player.f_19853_;
        // Only a ServerLevel gets its block changed; removeOldLight also drops the player's map
        // entries.
        if (level instanceof ServerLevel serverLevel) {
            removeOldLight(serverLevel, player.m_20148_());
        }
    }

    // Stops flashlight items from being tossed and puts them back into the inventory if they are missing there.
    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        ItemStack tossed = event.getEntity().m_32055_();
        if (!isFlashlight(tossed)) {
            return;
        }

        // Cancels the toss, then re-adds a copy with m_36054_ only when m_36063_ is false for it,
        // so a stack still counted there is not added twice.
        event.setCanceled(true);
        Player player = event.getPlayer();
        if (player != null && !player.m_150109_().m_36063_(tossed.m_41777_())) {
            player.m_150109_().m_36054_(tossed.m_41777_());
        }
    }

    // Prevents flashlights from dropping into the world on death.
    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // Skips non-player deaths and the f_46443_ side.
        if (!(event.getEntity() instanceof Player player) || player.f_19853_.f_46443_) {
            return;
        }

        // Each flashlight drop is removed from the drop list and a copy goes to the dying player's
        // inventory, while other drops stay. For example, drops of a sword and a lit flashlight
        // leave only the sword.
        event.getDrops().removeIf(itemEntity -> {
            ItemStack stack = itemEntity.m_32055_();
            if (!isFlashlight(stack)) {
                return false;
            }
            player.m_150109_().m_36054_(stack.m_41777_());
            return true;
        });
    }

    // Gives the respawned player the flashlights kept on death.
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Copies each flashlight in the old player's f_35974_ into the new player's inventory
        // unless m_36063_ already reports it there. These are the stacks onLivingDrops put back on
        // the original.
        for (ItemStack stack : event.getOriginal().m_150109_().f_35974_) {
            if (isFlashlight(stack) && !event.getEntity().m_150109_().m_36063_(stack)) {
                event.getEntity().m_150109_().m_36054_(stack.m_41777_());
            }
        }
    }

    // While a flashlight is on, places a moving invisible light block where the player is looking.
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the END phase only.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Player player = event.player;
        Level level = player.f_19853_;
        if (level.f_46443_) {
            return;
        }

        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        UUID playerId = player.m_20148_();
        // getOrDefault returns serverLevel when there is no entry, so removal runs only when a
        // different level is stored, and it runs in that stored level.
        if (LAST_LIGHT_LEVELS.getOrDefault(playerId, serverLevel) != serverLevel) {
            removeOldLight(LAST_LIGHT_LEVELS.get(playerId), playerId);
        }
        // Either hand counts, and only FLASHLIGHT_ON lights.
        boolean holdingFlashlightOn = player.m_21205_().m_150930_(ModItems.FLASHLIGHT_ON.get())
                || player.m_21206_().m_150930_(ModItems.FLASHLIGHT_ON.get());

        // Switching off or m_5833_ removes the light and clears both map entries.
        if (!holdingFlashlightOn || player.m_5833_()) {
            removeOldLight(serverLevel, playerId);
            return;
        }

        BlockPos newLightPos = getLightPosition(player, serverLevel);
        BlockPos oldLightPos = LAST_LIGHT_POSITIONS.get(playerId);
        // The old block is removed only when the target cell has changed; the same cell is kept
        // and set again.
        if (oldLightPos != null && !oldLightPos.equals(newLightPos)) {
            removeLightAt(serverLevel, oldLightPos);
        }

        // When canPlaceLight refuses, neither map is updated, so an old position already cleared
        // may stay stored; removeLightAt checks the block before clearing it.
        if (canPlaceLight(serverLevel, newLightPos)) {
            serverLevel.m_7731_(newLightPos, Blocks.f_152480_.m_49966_().m_61124_(LightBlock.f_153657_, 15), 3);
            LAST_LIGHT_POSITIONS.put(playerId, newLightPos.m_7949_());
            LAST_LIGHT_LEVELS.put(playerId, serverLevel);
        }
    }

    /**
     * Traces from the eye along the look direction up to range 7.0, ignoring fluids, and picks the
     * cell next to the face that was hit, or the ray's end cell when nothing is hit.
     */
    private static BlockPos getLightPosition(Player player, Level level) {
        Vec3 eyePosition = player.m_20299_(1.0F);
        Vec3 lookDirection = player.m_20154_();
        double range = 7.0D;
        Vec3 endPosition = eyePosition.m_82549_(lookDirection.m_82490_(range));

        BlockHitResult hitResult = level.m_45547_(new ClipContext(
            eyePosition,
            endPosition,
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE,
            player
        ));

        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            // Offsetting the hit block by the hit face puts the light in front of the surface
            // rather than inside the block.
            return hitResult.m_82425_().m_121945_(hitResult.m_82434_());
        }

        return new BlockPos(endPosition.f_82479_, endPosition.f_82480_, endPosition.f_82481_);
    }

    /**
     * Also accepts the light block itself, so the player's current light cell can be set again on
     * the next tick.
     */
    private static boolean canPlaceLight(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_60795_() || state.m_60713_(Blocks.f_152480_);
    }

    private static boolean isFlashlight(ItemStack stack) {
        return stack.m_150930_(ModItems.FLASHLIGHT_OFF.get()) || stack.m_150930_(ModItems.FLASHLIGHT_ON.get());
    }

    /**
     * Clears both entries even when no position was stored, then removes the block only in the
     * given level.
     */
    private static void removeOldLight(ServerLevel level, UUID playerId) {
        BlockPos oldPos = LAST_LIGHT_POSITIONS.remove(playerId);
        LAST_LIGHT_LEVELS.remove(playerId);
        if (oldPos != null) {
            removeLightAt(level, oldPos);
        }
    }

    private static void removeLightAt(ServerLevel level, BlockPos pos) {
        // Replaces the block only if it is still Blocks.f_152480_, so a block placed there since
        // then is kept.
        if (level.m_8055_(pos).m_60713_(Blocks.f_152480_)) {
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }
}
