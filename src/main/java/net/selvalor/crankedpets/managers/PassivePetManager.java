package net.selvalor.crankedpets.managers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.selvalor.crankedpets.CrankedPetsAPI;
import net.selvalor.crankedpets.struct.PassivePet;
import net.selvalor.crankedpets.struct.Pet;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Tracks, per player UUID, the passive pets found in that player's inventory. Entries are only
 * added and rebuilt here, never removed.
 */
public class PassivePetManager {

    public Map<UUID, List<Pet>> passivePetsMap = new HashMap<>();

    /**
     * Never returns null. The returned list is the one stored in the map, so changes made through
     * it show up for every later caller.
     */
    public List<Pet> getPassivePets(Player player) {
        // If we don't have any data, create empty data for them
        if (!passivePetsMap.containsKey(player.getUniqueId())) {
            List<Pet> passivePets = new ArrayList<>();
            passivePetsMap.put(player.getUniqueId(), passivePets);
        }
        // return the player's list of passive pets
        return passivePetsMap.get(player.getUniqueId());
    }

    /**
     * Rebuilds the stored list in place. Lists handed out earlier by getPassivePets see the new
     * contents. Duplicate pets are kept once, based on Pet equality.
     */
    public void scanPlayerInventory(Player player) {
        // if the player's inventory has no slots, don't do anything and end
        if (player.getInventory().getContents().length == 0) return;

        // get the list of current active, passive pets
        List<Pet> pets = getPassivePets(player);
        // clear their current list of pets
        pets.clear();

        // loop through our items
        for (ItemStack item : player.getInventory().getContents().clone()) {
            // if the item is not a pet, skip the current item
            if (!CrankedPetsAPI.isPet(item)) continue;
            // get the pet from their current inventory
            Pet pet = CrankedPetsAPI.getPetFromItem(item);
            // if the pet is not a passive pet or it is already in our list, ignore it
            if (!(pet instanceof PassivePet) || pets.contains(pet)) continue;
            // add the current pet
            pets.add(pet);
        }
        // Re-puts the list already in the map, so the map entry is unchanged.
        passivePetsMap.put(player.getUniqueId(), pets);
    }

    /**
     * Same filtering as scanPlayerInventory, but builds a fresh list and leaves the map untouched.
     */
    public List<Pet> getCurrentPassivePets(Player player) {
        // This empty list is immutable, so callers must not add to it.
        if (player.getInventory().getContents().length == 0) return Collections.emptyList();
        List<Pet> pets = new ArrayList<>();
        for (ItemStack item : player.getInventory().getContents().clone()) {
            if (!CrankedPetsAPI.isPet(item)) continue;
            Pet pet = CrankedPetsAPI.getPetFromItem(item);
            if (!(pet instanceof PassivePet) || pets.contains(pet)) continue;
            pets.add(pet);
        }
        return pets;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<UUID, List<Pet>> getPassivePetsMap() {
        return passivePetsMap;
    }
}
