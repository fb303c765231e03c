// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class Entity {
    /**
     * Starts at a fixed point in this stub; Minecraft's Entity constructor sets the origin.
     */
    public Vec3 position = new Vec3(0.5, 64, 0.5);
    protected double eyeHeight;

    public BlockPos m_20183_() { // blockPosition
        return new BlockPos((int) Math.floor(position.f_82479_), (int) Math.floor(position.f_82480_), (int) Math.floor(position.f_82481_));
    }

    public final Vec3 m_146892_() { return new Vec3(position.f_82479_, position.f_82480_ + eyeHeight, position.f_82481_); } // getEyePosition
}
