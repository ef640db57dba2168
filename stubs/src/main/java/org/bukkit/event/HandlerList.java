// Stand-in for Bukkit 1.8.8's org.bukkit.event.HandlerList; the stand-in server keeps the handlers.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.SimplePluginManager;

public class HandlerList {

    /** Removes every handler of the listener. */
    public static void unregisterAll(Listener listener) {
        ((SimplePluginManager) Bukkit.getPluginManager()).unregisterEvents(listener);
    }
}
