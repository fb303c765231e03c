// Stand-in for Minecraft 1.20.1's Mth.
package net.minecraft.util;

public class Mth {
    public static float m_14116_(float value) { return (float) Math.sqrt(value); } // sqrt
}
