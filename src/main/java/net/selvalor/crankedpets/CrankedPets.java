/*
 * Serves as the plugin entry point: it builds the shared services once on enable and exposes them
 * through getters and a static instance. Setup order matters. Language and the pet registry come
 * first, then config files. The command manager gets its Pet argument resolver and "#pets"
 * completion before any command is registered, and AdminPetCommand reads the language handler and
 * config manager in its constructor. Listeners and a repeating passive-pet task start last, and
 * the static instance is cleared on disable.
 */
package net.selvalor.crankedpets;

import java.util.stream.Collectors;

import me.mattstudios.mf.base.CommandManager;
import me.mattstudios.mf.base.components.TypeResult;

import net.selvalor.crankedpets.commands.AdminPetCommand;
import net.selvalor.crankedpets.commands.PetsCommand;
import net.selvalor.crankedpets.language.LanguageHandler;
import net.selvalor.crankedpets.listeners.ApplyPetCollarListener;
import net.selvalor.crankedpets.listeners.PetListeners;
import net.selvalor.crankedpets.listeners.PlayerDeathListener;
import net.selvalor.crankedpets.managers.PassivePetManager;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetsRegister;
import net.selvalor.crankedpets.struct.config.PetConfigManager;
import net.selvalor.crankedpets.tasks.PassivePetTask;
import net.selvalor.crankedutils.utils.PluginUtils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class CrankedPets extends JavaPlugin {

    public static CrankedPets instance;
    public LanguageHandler languageHandler;
    private PetsRegister petRegister;
    private CommandManager commandManager;
    private PetConfigManager petConfigManager;
    private PassivePetManager passivePetManager;

    @Override
    public void onEnable() {
        instance = this;

        languageHandler = new LanguageHandler(this);
        languageHandler.load();

        petRegister = new PetsRegister();
        petRegister.initialize();

        petConfigManager = new PetConfigManager(this);
        petConfigManager.setupFiles();

        commandManager = new CommandManager(this);
        registerCommandParameters();
        registerCommandCompletion();

        commandManager.register(new AdminPetCommand(this));
        commandManager.register(new PetsCommand());

        passivePetManager = new PassivePetManager();

        PluginUtils.registerListeners(this, new PetListeners(), new ApplyPetCollarListener(this),
                new PlayerDeathListener(this));

        // Bukkit counts in ticks, so the task first runs after 60 ticks (about three seconds) and
        // then every 20 ticks (about once a second).
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new PassivePetTask(), 60L, 20L);

    }

    private void registerCommandParameters() {
        commandManager.getParameterHandler().register(Pet.class, argument -> {
            // Resolves the typed argument in two steps, name to ID and then ID to Pet. An unknown
            // name yields a null pet, which the admin pet subcommand reports as invalid.
            Pet pet = petRegister.getPetFromID(petRegister.getPetIDFromName(String.valueOf(argument)));
            return new TypeResult(pet, argument);
        });
    }

    private void registerCommandCompletion() {
        commandManager.getCompletionHandler().register("#pets", input -> {
            // Suggests one entry per registered pet, using each pet's ID.
            return petRegister.getPets().stream().map(Pet::getID).collect(Collectors.toList());
        });

    }

    @Override
    public void onDisable() {
        instance = null;
    }

    public LanguageHandler getLanguageHandler() {
        return languageHandler;
    }
    public PetsRegister getPetRegister() {
        return petRegister;
    }
    public CommandManager getCommandManager() {
        return commandManager;
    }
    public PetConfigManager getPetConfigManager() {
        return petConfigManager;
    }
    public PassivePetManager getPassivePetManager() {
        return passivePetManager;
    }

    public static CrankedPets getInstance() { return instance; }

}
