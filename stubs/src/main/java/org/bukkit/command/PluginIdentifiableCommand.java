// Stand-in for Bukkit 1.8.8's org.bukkit.command.PluginIdentifiableCommand.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public interface PluginIdentifiableCommand {
    Plugin getPlugin();
}
