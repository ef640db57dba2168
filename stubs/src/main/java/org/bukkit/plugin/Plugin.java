// Stand-in for Bukkit 1.8.8's org.bukkit.plugin.Plugin (the members that are called).
package org.bukkit.plugin;

import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
    String getName();

    Logger getLogger();

    Server getServer();
}
