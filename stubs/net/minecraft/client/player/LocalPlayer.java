// Stand-in for Minecraft 1.20.1's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    /**
     * Minecraft also sends a close packet to the server; this stub doesn't.
     */
    public void m_6915_() { Minecraft.m_91087_().m_91152_(null); } // closeContainer
}
