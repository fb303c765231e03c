// Stand-in for Minecraft 1.20.1's MutableComponent: its text is getString(); toString() is no shown text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    public String getString() { return text; }
    /**
     * The format is ignored here, unlike Minecraft.
     */
    public MutableComponent m_130940_(ChatFormatting format) { return this; } // withStyle
}
