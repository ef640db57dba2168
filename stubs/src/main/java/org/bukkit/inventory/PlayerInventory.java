// Stand-in for Bukkit 1.8.8's org.bukkit.inventory.PlayerInventory (the members that are called).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    /** Boots, leggings, chestplate, helmet, as on a 1.8 server. */
    ItemStack[] getArmorContents();
}
