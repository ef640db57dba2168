/*
 * Lets a player apply a pet collar by holding the collar on the cursor and clicking it onto a pet
 * item. The listener checks the pair, takes one collar off the cursor stack and swaps the clicked
 * item for the collared copy from CollarAPI. Success and each refusal are reported with a message
 * and a sound.
 */
package net.selvalor.crankedpets.listeners;

import net.selvalor.crankedpets.CollarAPI;
import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.CrankedPetsAPI;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ApplyPetCollarListener implements Listener {

    private CrankedPets plugin;

    public ApplyPetCollarListener(CrankedPets plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void applyPetCollar(InventoryClickEvent event) {
        // The clicked slot and the cursor must both hold a real item, so clicking an empty slot or
        // clicking with a bare cursor ends here.
        if(event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR)
            return;

        if(event.getCursor() == null || event.getCursor().getType() == Material.AIR)
            return;

        Player player = (Player) event.getWhoClicked();

        if(!CollarAPI.isPetCollar(event.getCursor()))
            return;

        // From here on the click never completes normally, so a collar cannot be dropped into the
        // slot even when it is refused below.
        event.setCancelled(true);

        if(!CrankedPetsAPI.isPet(event.getCurrentItem())) {
            player.sendMessage(CC.translate("&c&l(!) &cYou cannot apply a pet collar to this item"));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2f, 2f);
            return;
        }

        if(CollarAPI.hasPetCollar(event.getCurrentItem())) {
            player.sendMessage(CC.translate("&c&l(!) &cThis pet already has a collar applied"));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2f, 2f);
            return;
        }

        ItemStack collarInHand = event.getCursor();
        int amount = collarInHand.getAmount();

        // One collar is used per apply, so a stack of 3 leaves 2 on the cursor and a single collar
        // clears it.
        if(amount <= 1) {
            event.setCursor(null);
        } else {
            collarInHand.setAmount(amount - 1);
            event.setCursor(collarInHand);
        }

        event.setCurrentItem(CollarAPI.addCollarToPet(event.getCurrentItem()));

        player.sendMessage(CC.translate("&a&l(!) &aYou have successfully applied a pet collar to your pet"));
        player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2f, 2f);
    }

}
