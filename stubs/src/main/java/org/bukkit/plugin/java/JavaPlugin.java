// Stand-in for Bukkit 1.8.8's org.bukkit.plugin.java.JavaPlugin. The stand-in server calls init
// once it has created the plug-in, before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;
    private Logger logger;

    public final void init(String pluginName, File pluginDataFolder) {
        this.name = pluginName;
        this.dataFolder = pluginDataFolder;
        this.logger = ((CraftServer) Bukkit.getServer()).createLogger(pluginName);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /** Copies a resource of the plug-in's jar into the data folder. */
    public void saveResource(String resourcePath, boolean replace) {
        // Bukkit first rejects a null or empty path and turns backslashes into slashes; this stub
        // does neither.
        File out = new File(dataFolder, resourcePath);
        // Returns silently in this stub; Bukkit logs a warning that the file already exists.
        if (out.exists() && !replace) return;
        try (InputStream in = getResource(resourcePath)) {
            if (in == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            logger.severe("Could not save " + out + ": " + e);
        }
    }

    /** The plug-in whose class loader loaded the class. */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
        for (Plugin plugin : ((CraftServer) Bukkit.getServer()).getPlugins()) {
            if (plugin.getClass().getClassLoader() == clazz.getClassLoader()) return (JavaPlugin) plugin;
        }
        throw new IllegalArgumentException(clazz + " is not provided by a plug-in");
    }
}
