// Stand-in for Minecraft 1.20.1's Camera (first person, at its entity's eyes).
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record Camera(Entity entity) {
    public Vec3 m_90583_() { return entity.m_146892_(); } // getPosition
    public Entity m_90592_() { return entity; } // getEntity
}
