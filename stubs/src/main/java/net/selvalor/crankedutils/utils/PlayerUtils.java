// Stand-in for the maker's CrankedUtils: the other online players within a radius.
package net.selvalor.crankedutils.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public final class PlayerUtils {
    private PlayerUtils() {
    }

    public static List<Player> getNearbyPlayers(Player player, double radius) {
        return Bukkit.getOnlinePlayers().stream().map(other -> (Player) other)
                .filter(other -> other != player && other.getWorld() == player.getWorld())
                .filter(other -> other.getLocation().distance(player.getLocation()) <= radius)
                .collect(Collectors.toList());
    }
}
