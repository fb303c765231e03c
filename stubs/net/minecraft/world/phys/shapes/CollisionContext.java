// Stand-in for Minecraft 1.20.1's CollisionContext.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    static CollisionContext m_82750_(Entity entity) { return new CollisionContext() { }; } // of
}
