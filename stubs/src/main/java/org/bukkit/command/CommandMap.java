// Stand-in for Bukkit 1.8.8's org.bukkit.command.CommandMap.
package org.bukkit.command;

public interface CommandMap {
    boolean register(String label, String fallbackPrefix, Command command);

    Command getCommand(String name);
}
