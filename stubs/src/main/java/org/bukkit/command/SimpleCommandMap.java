// Stand-in for Bukkit 1.8.8's org.bukkit.command.SimpleCommandMap: the server's commands by label.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {
    /** Read by reflection, as matt-framework does on a real server. */
    protected final Map<String, Command> knownCommands = new HashMap<>();

    @Override
    public boolean register(String label, String fallbackPrefix, Command command) {
        label = label.toLowerCase(Locale.ROOT);
        knownCommands.put(fallbackPrefix.toLowerCase(Locale.ROOT) + ":" + label, command);
        for (String alias : command.getAliases()) {
            knownCommands.putIfAbsent(alias.toLowerCase(Locale.ROOT), command);
        }
        boolean free = !knownCommands.containsKey(label);
        if (free) knownCommands.put(label, command);
        command.register(this);
        return free;
    }

    @Override
    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase(Locale.ROOT));
    }

    /** Runs a command line (without the slash); false when no command has that label. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split("\\s+");
        Command command = getCommand(parts[0]);
        if (command == null) return false;
        // An exception thrown by execute reaches the caller unchanged here, where Bukkit wraps it
        // in a CommandException.
        command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        return true;
    }
}
