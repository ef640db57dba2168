// Stand-in for Bukkit 1.8.8's org.bukkit.command.Command.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class Command {
    private final String name;
    private List<String> aliases = new ArrayList<>();
    private CommandMap commandMap;

    protected Command(String name) {
        this.name = name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    /** Completes the last argument with the names of online players. */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        // With no arguments this completes every online name here, where Bukkit returns an empty
        // list; Bukkit also keeps only players the sender can see and sorts the names.
        String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
        return Bukkit.getOnlinePlayers().stream().map(Player::getName)
                .filter(playerName -> playerName.toLowerCase().startsWith(last)).collect(Collectors.toList());
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Command setAliases(List<String> aliases) {
        this.aliases = new ArrayList<>(aliases);
        return this;
    }

    public boolean register(CommandMap map) {
        if (commandMap != null && commandMap != map) return false;
        commandMap = map;
        return true;
    }

    public boolean unregister(CommandMap map) {
        if (commandMap != map) return false;
        commandMap = null;
        return true;
    }
}
