// Stand-in for Bukkit 1.8.8's org.bukkit.Sound: the sounds that are played.
package org.bukkit;

public enum Sound {
    ANVIL_LAND, CHEST_OPEN, DIG_SNOW, SUCCESSFUL_HIT, WITHER_SHOOT
}
