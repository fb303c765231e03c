/*
 * Kinds of container that can be recorded; the barrel hook stores BARREL.
 */
package com.aldelix.where_are_my_items.util;

public enum ContainerType {
    SINGLE_CHEST,
    DOUBLE_CHEST,
    BARREL
}
