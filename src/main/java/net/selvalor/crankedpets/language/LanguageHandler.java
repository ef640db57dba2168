/*
 * Reads lang.yml from the plug-in's data folder into the Language constants, copying the bundled
 * default there first when the file is missing.
 */
package net.selvalor.crankedpets.language;

import java.io.File;
import java.util.List;

import net.selvalor.crankedpets.CrankedPets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageHandler {

    private final CrankedPets plugin;

    public LanguageHandler(CrankedPets plugin) {
        this.plugin = plugin;
    }

    /**
     * Copies the default lang.yml into the data folder when it is absent, then reads every message
     * from it. Called again by /cp reload, so edits to the file take effect.
     */
    public void load() {
        File file = new File(plugin.getDataFolder(), "lang.yml");
        if (!file.exists()) plugin.saveResource("lang.yml", false);

        FileConfiguration config = YamlConfiguration.loadConfiguration(file);
        for (Language language : Language.values()) {
            Object value = config.get(language.getKey());
            // A key missing from the file keeps the message it had.
            if (value instanceof List) {
                StringBuilder lines = new StringBuilder();
                // Joins the list items with a newline between them and none before the first, so
                // [a, b] becomes "a\nb", the separator Language.send splits on. An empty list sets
                // an empty message.
                for (Object line : (List<?>) value) lines.append(lines.length() == 0 ? "" : "\n").append(line);
                language.setMessage(lines.toString());
            } else if (value != null) {
                // Scalar values such as numbers are stored as their text.
                language.setMessage(String.valueOf(value));
            }
        }
    }
}
