// Stand-in for the maker's CrankedUtils: registers listeners with the server.
package net.selvalor.crankedutils.utils;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public final class PluginUtils {
    private PluginUtils() {
    }

    public static void registerListeners(Plugin plugin, Listener... listeners) {
        for (Listener listener : listeners) {
            Bukkit.getPluginManager().registerEvents(listener, plugin);
        }
    }
}
