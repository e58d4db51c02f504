// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level {
    public final boolean f_46443_;
    public final List<Sound> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public record Sound(SoundEvent event, SoundSource source, double x, double y, double z) {}
    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return blocks.put(pos, state) != state; }

    /**
     * Only records the sound in this stub, ignoring the excluded player, volume and pitch;
     * Minecraft sends it to nearby players.
     */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent event, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(event, source, x, y, z));
    }

    /**
     * Tests only each block's collision flag; Minecraft checks the collision shape.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.from(), to = context.to();
        double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
        double[] way = {to.f_82479_ - start[0], to.f_82480_ - start[1], to.f_82481_ - start[2]}, next = new double[3];
        for (int i = 0; i < 3; i++) {
            double cell = Math.floor(start[i]);
            next[i] = (way[i] >= 0 ? cell + 1 - start[i] : start[i] - cell) / Math.abs(way[i]);
        }
        BlockPos pos = new BlockPos(start[0], start[1], start[2]);
        Direction face = Direction.UP;
        while (!m_8055_(pos).m_60734_().hasCollision) {
            int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            if (next[axis] > 1) {
                return new BlockHitResult(HitResult.Type.MISS, pos, face);
            }
            next[axis] += 1 / Math.abs(way[axis]);
            int forward = way[axis] > 0 ? 1 : 0;
            pos = pos.m_121945_(Direction.values()[2 * axis + forward]);
            face = Direction.values()[2 * axis + 1 - forward];
        }
        return new BlockHitResult(HitResult.Type.BLOCK, pos, face);
    }
}
