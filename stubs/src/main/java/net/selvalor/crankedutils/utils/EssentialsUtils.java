// Stand-in for the maker's CrankedUtils over Essentials: a vanished player carries the metadata
// "vanished" set to true, as Essentials sets it.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;

public final class EssentialsUtils {
    private EssentialsUtils() {
    }

    public static boolean isVanished(Player player) {
        return player.getMetadata("vanished").stream().anyMatch(value -> Boolean.TRUE.equals(value.value()));
    }
}
