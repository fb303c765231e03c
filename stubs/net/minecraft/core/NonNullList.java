// Stand-in for Minecraft 1.20.1's NonNullList.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends ArrayList<E> {
    public NonNullList(List<E> items) {
        super(items);
    }

    /**
     * Unlike the game's list, this one accepts null and can grow after withSize.
     */
    public static <E> NonNullList<E> withSize(int size, E fill) { return new NonNullList<>(Collections.nCopies(size, fill)); }
}
