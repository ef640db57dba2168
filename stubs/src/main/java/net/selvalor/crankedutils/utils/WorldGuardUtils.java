// Stand-in for the maker's CrankedUtils over WorldGuard: PvP is as the player's world allows it.
package net.selvalor.crankedutils.utils;

import org.bukkit.entity.Player;

public final class WorldGuardUtils {
    private WorldGuardUtils() {
    }

    public static boolean canPvPInRegion(Player player) {
        return player.getWorld().getPVP();
    }
}
