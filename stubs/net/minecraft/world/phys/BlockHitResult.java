// Stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(HitResult.Type m_6662_, BlockPos m_82425_, Direction m_82434_) {}
