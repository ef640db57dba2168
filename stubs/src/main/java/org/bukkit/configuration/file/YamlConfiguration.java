// Stand-in for Bukkit 1.8.8's org.bukkit.configuration.file.YamlConfiguration, on SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(root);
    }

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Object loaded = new Yaml().load(reader);
            // Keys stay as SnakeYAML parsed them, so a numeric key remains an Integer that get's
            // string lookup misses, where Bukkit turns every key into a string.
            if (loaded instanceof Map) config.root = (Map<Object, Object>) loaded;
        } catch (IOException | RuntimeException e) {
            Bukkit.getLogger().severe("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
