// Stand-in for Minecraft 1.20.1's RenderType.
package net.minecraft.client.renderer;

public record RenderType(String name) {
    public static RenderType m_110504_() { return new RenderType("lines"); } // lines
    public static RenderType m_286086_() { return new RenderType("gui_overlay"); } // guiOverlay
}
