// Stand-in for the maker's Leaderboards plug-in: counts per player what the leaderboards rank.
package net.selvalor.leaderboards;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class LeaderboardsAPI {
    private static final Map<UUID, PlayerStats> STATS = new HashMap<>();

    private LeaderboardsAPI() {
    }

    public static PlayerStats getPlayerStats(UUID player) {
        return STATS.computeIfAbsent(player, id -> new PlayerStats());
    }

    public static final class PlayerStats {
        private int petsUsed;

        public void incrementPetsUsed() {
            petsUsed++;
        }
    }
}
