// Stand-in for Bukkit 1.8.8's org.bukkit.event.HandlerList; the stand-in server keeps the handlers.
package org.bukkit.event;

public class HandlerList {
}
