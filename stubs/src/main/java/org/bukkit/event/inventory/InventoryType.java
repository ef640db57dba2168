// Stand-in for Bukkit 1.8.8's org.bukkit.event.inventory.InventoryType (the types that are named).
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, DISPENSER, WORKBENCH, PLAYER, BREWING, HOPPER
}
