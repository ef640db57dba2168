// Stand-in for the maker's CrankedUtils over a factions plug-in: two players of the same faction
// (the metadata "faction") cannot fight each other.
package net.selvalor.crankedutils.utils;

import java.util.Objects;

import org.bukkit.entity.Player;

public final class FactionUtils {
    private FactionUtils() {
    }

    public static boolean cantPvPFaction(Player player, Player other) {
        Object faction = faction(player);
        return faction != null && faction.equals(faction(other));
    }

    private static Object faction(Player player) {
        return player.getMetadata("faction").stream().map(value -> value.value()).filter(Objects::nonNull).findFirst().orElse(null);
    }
}
