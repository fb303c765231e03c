/*
 * Half-open rectangle hit test: with x 10 and width 20, mouseX 10 to 29 hits and 30 misses.
 */
package com.aldelix.where_are_my_items.util;

public class RenderUtil {
    public static boolean isMouseWithin(int mouseX, int mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }
}
