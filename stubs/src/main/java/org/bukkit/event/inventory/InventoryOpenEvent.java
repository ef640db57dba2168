// Stand-in for Bukkit 1.8.8's org.bukkit.event.inventory.InventoryOpenEvent: triumph-gui listens for it; the
// stand-in server's console never fires it.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;

public class InventoryOpenEvent extends Event {
}
