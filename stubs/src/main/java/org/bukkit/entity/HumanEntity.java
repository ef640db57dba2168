// Stand-in for Bukkit 1.8.8's org.bukkit.entity.HumanEntity (the members that are called).
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity, InventoryHolder {
    String getName();

    boolean hasPermission(String permission);

    PlayerInventory getInventory();

    ItemStack getItemOnCursor();

    void setItemOnCursor(ItemStack item);

    InventoryView openInventory(Inventory inventory);

    void closeInventory();

    boolean isSleeping();
}
