/*
 * Holds one PetConfig per pet, each bound to a pets/<id>.yml file, and passes setup and reload
 * calls on to every one of them.
 */
package net.selvalor.crankedpets.struct.config;

import java.util.HashMap;
import java.util.Map;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.struct.Pet;

import org.bukkit.configuration.file.FileConfiguration;

public class PetConfigManager {

    private final Map<Pet, PetConfig> configs;

    public PetConfigManager(CrankedPets plugin) {

        this.configs = new HashMap<>();

        // Only pets registered when this constructor runs get a config.
        for (Pet pet : plugin.getPetRegister().getPets()) {
            PetConfig petConfig = new PetConfig(plugin, "pets/" + pet.getID() + ".yml", pet);
            configs.put(pet, petConfig);
        }

    }

    public void setupFiles() {
        configs.values().forEach(PetConfig::setupConfigFile);
    }

    public void reloadFiles() {
        configs.values().forEach(PetConfig::reloadConfig);
    }

    /**
     * Returns null for a pet without a config, so getConfig then throws a NullPointerException.
     */
    public PetConfig getAbstractConfig(Pet pet) {
        return configs.get(pet);
    }

    public FileConfiguration getConfig(Pet pet) {
        return getAbstractConfig(pet).getConfig();
    }

    public Map<Pet, PetConfig> getConfigs() {
        return configs;
    }
}
