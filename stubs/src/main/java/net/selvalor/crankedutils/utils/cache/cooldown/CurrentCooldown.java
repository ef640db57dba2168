// Stand-in for the maker's CrankedUtils: a named cooldown that runs from its creation, in server
// ticks.
package net.selvalor.crankedutils.utils.cache.cooldown;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftScheduler;

public class CurrentCooldown {
    private final String name;
    private final long endTick;

    public CurrentCooldown(String name, int durationInSeconds) {
        this.name = name;
        this.endTick = currentTick() + durationInSeconds * 20L;
    }

    public String getName() {
        return name;
    }

    /** Whole seconds left, rounded up; 0 once it has run out. */
    public int getSecondsLeft() {
        return (int) Math.max(0, (endTick - currentTick() + 19) / 20);
    }

    private static long currentTick() {
        return ((CraftScheduler) Bukkit.getScheduler()).getCurrentTick();
    }
}
