// Stand-in for Bukkit 1.8.8's org.bukkit.Bukkit: static access to the stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static CraftServer server;

    private Bukkit() {
    }

    /** Each start of the stand-in server sets itself here. */
    public static void setServer(CraftServer newServer) {
        // Each call replaces the server already held, where Bukkit's setServer throws once a
        // server has been set.
        server = newServer;
    }

    public static Server getServer() {
        return server;
    }

    public static String getBukkitVersion() {
        return "1.8.8-R0.1-SNAPSHOT";
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static Logger getLogger() {
        return server.getLogger();
    }

    public static Player getPlayer(UUID id) {
        return server.getPlayer(id);
    }

    public static Player getPlayer(String name) {
        return server.getPlayer(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        return server.createInventory(holder, size, title);
    }
}
