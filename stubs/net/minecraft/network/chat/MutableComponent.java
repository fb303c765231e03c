// Stand-in for Minecraft 1.20.1's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record MutableComponent(String getString) implements Component {
    public MutableComponent m_130940_(ChatFormatting format) { return this; } // withStyle
}
