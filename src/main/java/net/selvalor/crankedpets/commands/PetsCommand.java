/*
 * Opens the pets menu for a player who runs "/pets" and plays a chest-open sound.
 */
package net.selvalor.crankedpets.commands;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.crankedpets.inventory.PetsMainInventory;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("pets")
public class PetsCommand extends CommandBase {

    @Default
    public void mainCommand(CommandSender sender) {
        // Console senders are ignored because there is no player to open a menu for.
        if(!(sender instanceof Player)) return;
        Player player = (Player) sender;

        // A fresh menu is built on every call.
        PetsMainInventory petsInventory = new PetsMainInventory();
        petsInventory.getUI().open(player);
        player.playSound(player.getLocation(), Sound.CHEST_OPEN, 2, 2);
    }

}
