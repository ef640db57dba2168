// Stand-in for the maker's CrankedUtils: nearby players one may fight, and critical hits (the
// attacker is in the air).
package net.selvalor.crankedutils.utils;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public final class PVPUtils {
    private PVPUtils() {
    }

    public static List<Player> getNearbyEnemyPlayersExceptPlayer(Player player, double radius) {
        return PlayerUtils.getNearbyPlayers(player, radius).stream()
                .filter(other -> !FactionUtils.cantPvPFaction(other, player)).collect(Collectors.toList());
    }

    public static boolean isCritical(Player player) {
        return player.getLocation().add(0, -1, 0).getBlock().getType() == Material.AIR;
    }
}
