/*
 * Periodic task that keeps passive pet abilities in line with what each online player holds. Each
 * run compares the pets the manager has stored for a player with the ones the manager reports now.
 * It switches off the abilities of pets that are gone, reapplies the current ones, and drops
 * offline players from the map. Last, it has the manager scan every online player's inventory.
 */
package net.selvalor.crankedpets.tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.managers.PassivePetManager;
import net.selvalor.crankedpets.struct.PassivePet;
import net.selvalor.crankedpets.struct.Pet;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PassivePetTask extends BukkitRunnable {

    private final PassivePetManager passivePetManager;

    public PassivePetTask() {
        this.passivePetManager = CrankedPets.instance.getPassivePetManager();
    }

    @Override
    public void run() {
        // A copy is looped over so that removing offline players from the live map inside the loop
        // does not disturb the iteration.
        Map<UUID, List<Pet>> mapCopy = new HashMap<>(passivePetManager.getPassivePetsMap());
        for (Map.Entry<UUID, List<Pet>> entry : mapCopy.entrySet()) {

            UUID uuid = entry.getKey();
            Player player = Bukkit.getPlayer(uuid);

            if (player != null && player.isOnline()) {
                List<Pet> oldPets = entry.getValue();
                List<Pet> currentPets = passivePetManager.getCurrentPassivePets(player);

                // A stored pet missing from the current list is no longer held, so its ability is
                // switched off.
                for (Pet pet : oldPets) {
                    if (!currentPets.contains(pet)) {
                        ((PassivePet) pet).disablePassiveAbility(player);
                    }
                }

                // Each current pet gets passiveAbility on every run, not only when it is first
                // held; both loops require every listed pet to implement PassivePet.
                for (Pet pet : currentPets) {
                    ((PassivePet) pet).passiveAbility(player);
                }

            } else {
                passivePetManager.getPassivePetsMap().remove(uuid);
            }
        }
        for (Player player : Bukkit.getOnlinePlayers()) {
            passivePetManager.scanPlayerInventory(player);
        }
    }
}
