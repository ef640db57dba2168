// Stand-in for Bukkit 1.8.8's org.bukkit.entity.Entity (the members that are called).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

public interface Entity extends Metadatable {
    Location getLocation();

    World getWorld();

    UUID getUniqueId();

    boolean isDead();
}
