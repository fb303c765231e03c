// Stand-in for Minecraft 1.20.1's ChatFormatting.
package net.minecraft;

/**
 * Only two of Minecraft's many formatting codes.
 */
public enum ChatFormatting { DARK_GRAY, ITALIC }
