// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.Inventory (the members that are called).
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    ItemStack[] getContents();

    void remove(ItemStack item);

    void clear();

    InventoryHolder getHolder();

    InventoryType getType();
}
