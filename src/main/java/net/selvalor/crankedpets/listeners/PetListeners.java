/*
 * Handles interactions with pet items and keeps the cow pet's protection against debuffs. An
 * active pet goes through the region check, PetUseEvent, the cooldown check and then its proc, in
 * that order, while a passive pet only sends a notice. The interaction is cancelled on most paths,
 * so the item's vanilla use does not happen.
 */
package net.selvalor.crankedpets.listeners;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.CrankedPetsAPI;
import net.selvalor.crankedpets.events.PetUseEvent;
import net.selvalor.crankedpets.language.Language;
import net.selvalor.crankedpets.struct.PassivePet;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.PotionEffectUtils;
import net.selvalor.crankedutils.utils.WorldGuardUtils;
import net.selvalor.leaderboards.LeaderboardsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PotionEffectAddEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class PetListeners implements Listener {
    @EventHandler
    public void onPlayerInteractWithPet(PlayerInteractEvent event) {
        if(!CrankedPetsAPI.isPet(event.getItem()))
            return;

        Player player = event.getPlayer();

        Pet pet = CrankedPetsAPI.getPetFromItem(event.getItem());

        // An item that passes isPet but maps to no registered pet is swallowed without any
        // message.
        if(pet == null) {
            event.setCancelled(true);
            return;
        }

        // Passive pets are exempt here, since they only send a notice and never proc an ability.
        if(!WorldGuardUtils.canPvPInRegion(player) && !(pet instanceof PassivePet)) {
            Language.PVP_DISABLED_REGION.send(player);
            event.setCancelled(true);
            return;
        }

        if(pet instanceof PassivePet)
            Language.PASSIVE_PET.send(player);
        else {
            PetUseEvent petUseEvent = new PetUseEvent(player, pet, event);
            Bukkit.getServer().getPluginManager().callEvent(petUseEvent);
            // If another listener cancels PetUseEvent, this returns before the final setCancelled,
            // so the interaction itself is left as it was.
            if(petUseEvent.isCancelled())
                return;

            // The cooldown is looked up per player and pet ID, and this check comes only after
            // PetUseEvent has already fired.
            if(CooldownUtils.isCooldownActive(player, pet.getID())) {
                String msg = Language.PET_ON_COOLDOWN.getMessage();
                msg = msg.replace("%timeLeft%", CooldownUtils.getFormattedCooldown(player, pet.getID()));
                msg = msg.replace("%pet%", pet.getDisplayName());
                player.sendMessage(CC.translate(msg));
                player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2f, 2f);
                event.setCancelled(true);
                return;
            }

            pet.procAbility(player);

            String msg = Language.PET_USED.getMessage();
            msg = msg.replace("%pet%", pet.getDisplayName());
            player.sendMessage(CC.translate(msg));
            player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2f, 2f);
            // Only successful active uses reach the leaderboard counter.
            LeaderboardsAPI.getPlayerStats(player.getUniqueId()).incrementPetsUsed();
        }

        event.setCancelled(true);
    }

    /**
     * Blocks any effect on PotionEffectUtils' debuff list for a player who has the pet with ID
     * "cow" in their inventory. Other entities and effects that are not debuffs pass through
     * untouched.
     */
    @EventHandler
    public void onCowEffect(PotionEffectAddEvent event) {
        if(!(event.getEntity() instanceof Player))
            return;

        if(!PotionEffectUtils.getDebuffsList().contains(event.getEffect().getType()))
            return;

        if(!CrankedPetsAPI.hasPetInInventory((Player) event.getEntity(), CrankedPets.getInstance().getPetRegister().getPetFromID("cow")))
            return;

        event.setCancelled(true);
    }
}
