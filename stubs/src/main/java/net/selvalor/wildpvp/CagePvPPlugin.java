// Stand-in for the maker's wild PvP plug-in: a player is in wild PvP while carrying the metadata
// "wildpvp" set to true.
package net.selvalor.wildpvp;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CagePvPPlugin extends JavaPlugin {
    private static CagePvPPlugin instance;
    private final WildPvPManager wildPvPManager = new WildPvPManager();

    @Override
    public void onEnable() {
        instance = this;
    }

    public static CagePvPPlugin getInstance() {
        return instance;
    }

    public WildPvPManager getWildPvPManager() {
        return wildPvPManager;
    }

    public static class WildPvPManager {
        public boolean hasWildPvP(Player player) {
            return player.getMetadata("wildpvp").stream().anyMatch(value -> Boolean.TRUE.equals(value.value()));
        }
    }
}
