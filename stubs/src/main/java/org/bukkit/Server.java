// Stand-in for Bukkit 1.8.8's org.bukkit.Server (the members that are called).
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();

    BukkitScheduler getScheduler();
}
