/*
 * Holds a static position that the render mixin compares against; null matches no block entity.
 */
package com.aldelix.where_are_my_items.locate;

import net.minecraft.core.BlockPos;

public class LocateTemp {
    public static BlockPos locatePos;
}
