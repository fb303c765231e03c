// Stand-in for Forge 47's KeyConflictContext.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext {
    IN_GAME;

    // in game: no screen open
    public boolean isActive() { return Minecraft.m_91087_().f_91080_ == null; }
}
