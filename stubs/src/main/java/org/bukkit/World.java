// Stand-in for Bukkit 1.8.8's org.bukkit.World (the members that are called).
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    String getName();

    boolean getPVP();

    void setPVP(boolean pvp);

    Block getBlockAt(int x, int y, int z);
}
