// Stand-in for Bukkit 1.8.8's org.bukkit.block.Block (the members that are called).
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.metadata.Metadatable;

public interface Block extends Metadatable {
    Material getType();

    void setType(Material type);

    boolean isLiquid();
}
