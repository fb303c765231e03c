/*
 * Static fields recording whether a container was opened, plus its position and type.
 */
package com.aldelix.where_are_my_items;

import com.aldelix.where_are_my_items.util.ContainerType;

import net.minecraft.core.BlockPos;

public class Temp {
    public static boolean containerOpened = false;
    public static BlockPos containerPos;
    public static ContainerType containerType;
}
