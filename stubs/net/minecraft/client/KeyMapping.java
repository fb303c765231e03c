// Stand-in for Minecraft 1.20.1's KeyMapping (a key binding).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    public final String name, category;
    public final KeyConflictContext context;
    public final int key;
    public int clickCount;

    /**
     * Ignores type; Minecraft turns type and code into an InputConstants.Key.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.context = context;
        this.key = key;
        this.category = category;
    }

    public boolean m_90859_() { // consumeClick
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
