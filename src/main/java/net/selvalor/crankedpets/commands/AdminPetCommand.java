/*
 * Handles the admin command "/cp", guarded by the cranked.admin permission. Bare use shows help,
 * "pet" and "leash" (alias "collar") hand out items, and "reload" reloads language and pet config.
 * Both handlers are taken from the plugin at construction, so the plugin must create them before
 * this class is built.
 */
package net.selvalor.crankedpets.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Completion;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Optional;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedpets.CollarAPI;
import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.language.Language;
import net.selvalor.crankedpets.language.LanguageHandler;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.config.PetConfigManager;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("cp")
public class AdminPetCommand extends CommandBase {

    private final LanguageHandler languageHandler;
    private final PetConfigManager petConfigManager;

    public AdminPetCommand(CrankedPets plugin) {
        this.languageHandler = plugin.getLanguageHandler();
        this.petConfigManager = plugin.getPetConfigManager();
    }

    @Default
    @Permission("cranked.admin")
    public void mainCommand(CommandSender sender) {
        Language.ADMIN_COMMAND_HELP.send(sender);
    }

    @SubCommand("pet")
    @WrongUsage("&cUsage: /cp pet <pet> [player]")
    @Permission("cranked.admin")
    public void petCommand(CommandSender sender, @Completion("#pets") Pet pet, @Completion("#players") @Optional Player player) {
        // The Pet argument resolver gives null for an unknown name, and this guard is what reports
        // it.
        if(pet == null) {
            Language.INVALID_PET.send(sender);
            return;
        }

        // A named player receives the item. Otherwise it goes to the sender, and a console sender
        // with no target gets nothing.
        if(player != null) {
            player.getInventory().addItem(pet.getItem());
            return;
        }

        if(sender instanceof Player) {
            ((Player) sender).getInventory().addItem(pet.getItem());
        }

    }

    @SubCommand("leash")
    @Alias("collar")
    @WrongUsage("&cUsage: /cp leash [player]")
    @Permission("cranked.admin")
    public void leashCommand(CommandSender commandSender, @Optional @Completion("#players") Player receiver) {
        // Follows the same target rule as the pet subcommand: the named receiver first, else a
        // player sender. Each call gives one collar.
        if(receiver != null) {
            receiver.getInventory().addItem(CollarAPI.buildCollar());
            return;
        }

        if(commandSender instanceof Player) {
            ((Player) commandSender).getInventory().addItem(CollarAPI.buildCollar());
        }
    }

    @SubCommand("reload")
    @WrongUsage("&cUsage: /cp reload")
    @Permission("cranked.admin")
    public void reloadCommand(Player sender) {
        Language.ADMIN_RELOADING.send(sender);
        // Times both reloads in milliseconds. For example, a start at 1000 and an end at 1045
        // sends 45 in place of %took%.
        long then = System.currentTimeMillis();

        languageHandler.load();
        petConfigManager.reloadFiles();

        long diff = System.currentTimeMillis() - then;
        Language.ADMIN_RELOADED.send(sender, str -> str.replace("%took%", String.valueOf(diff)));
    }

}
