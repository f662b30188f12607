// Stand-in of the Bukkit API (stubs/, see README).
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
    String getName();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /**
     * Puts each item into the first empty slot; returns those that found none, by their index.
     */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
