/*
 * Binds one Pet object to its YAML file by reflection. setupConfigFile seeds a missing file from
 * the pet's current field values and then calls reloadConfig, which copies each annotated field's
 * value back from the file. Only fields declared on the pet's own runtime class are seen, because
 * getDeclaredFields skips superclasses. getConfig returns null until the first reloadConfig.
 */
package net.selvalor.crankedpets.struct.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The YAML file of one pet. Each field of the pet that carries @ConfigValue is stored at its
 * path() + name(), the field's own name when name() is empty.
 */
public class PetConfig {

    private final CrankedPets plugin;
    private final File file;
    private final Pet pet;
    private FileConfiguration config;

    public PetConfig(CrankedPets plugin, String path, Pet pet) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), path);
        this.pet = pet;
    }

    /**
     * When the file is absent, writes it with the current value of each config field. Then reads
     * it into the pet.
     */
    public void setupConfigFile() {
        if (!file.exists()) {
            FileConfiguration defaults = new YamlConfiguration();
            try {
                for (Field field : getConfigFields()) {
                    // The defaults written are whatever values the pet object holds at this
                    // moment.
                    defaults.set(getKey(field), field.get(pet));
                }
                defaults.save(file);
            } catch (IllegalAccessException | IOException e) {
                plugin.getLogger().warning("Could not write " + file + ": " + e);
            }
        }
        // Runs even when saving failed, and any key it can't read leaves its field unchanged.
        reloadConfig();
    }

    /**
     * Reads the file again and sets the config fields of the same pet object from it.
     */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(file);
        for (Field field : getConfigFields()) {
            Object value = config.get(getKey(field));
            // An absent key keeps the field's current value rather than resetting it.
            if (value == null) continue;
            try {
                field.set(pet, convert(value, field.getType()));
            } catch (IllegalAccessException | ClassCastException e) {
                plugin.getLogger().warning("Invalid value " + value + " for " + getKey(field) + " in " + file);
            }
        }
    }

    public FileConfiguration getConfig() {
        return config;
    }

    private List<Field> getConfigFields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : pet.getClass().getDeclaredFields()) {
            if (!field.isAnnotationPresent(ConfigValue.class)) continue;
            // Needed before get and set can reach private fields.
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static String getKey(Field field) {
        ConfigValue configValue = field.getAnnotation(ConfigValue.class);
        // Nothing is put between path() and the name, so a path meant as a section must end with
        // its own separator.
        return configValue.path() + (configValue.name().isEmpty() ? field.getName() : configValue.name());
    }

    private static Object convert(Object value, Class<?> type) {
        // YAML may load a whole number as Integer where the field is long or double, so numbers go
        // through Number. A file value of 20 fills a double field as 20.0.
        if (type == int.class || type == Integer.class) return ((Number) value).intValue();
        if (type == double.class || type == Double.class) return ((Number) value).doubleValue();
        if (type == long.class || type == Long.class) return ((Number) value).longValue();
        if (type == String.class) return String.valueOf(value);
        return value;
    }
}
