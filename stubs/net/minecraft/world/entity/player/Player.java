// Stand-in.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player {
    public Level f_19853_;
    public Vec3 position = new Vec3(0, 0, 0), look = new Vec3(0, 0, 1);
    public boolean spectator;
    private final UUID id = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final Inventory inventory = new Inventory();

    public Player(Level level) { f_19853_ = level; }
    public UUID m_20148_() { return id; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Inventory m_150109_() { return inventory; }
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }
    public boolean m_5833_() { return spectator; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20299_(float partialTicks) { return position.m_82549_(new Vec3(0, 1.62, 0)); }
    public Vec3 m_20154_() { return look; }
    /**
     * Main hand is always slot 0 and offhand slot 36 here; Minecraft uses the selected hotbar slot
     * and a separate offhand list.
     */
    public ItemStack m_21205_() { return inventory.f_35974_.get(0); }
    public ItemStack m_21206_() { return inventory.f_35974_.get(36); }
    public ItemStack m_21120_(InteractionHand hand) { return inventory.f_35974_.get(hand.ordinal() * 36); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.f_35974_.set(hand.ordinal() * 36, stack); }
}
