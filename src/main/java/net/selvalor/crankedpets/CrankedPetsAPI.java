/*
 * Recognises pet items by their NBT tags and maps them to registered pets, so a player's inventory
 * can be searched for a given pet.
 */
package net.selvalor.crankedpets;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetsRegister;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CrankedPetsAPI {

    public static boolean isPet(ItemStack itemStack) {
        // A pet must be a skull whose "cosmicType" tag reads "pet". An untagged skull is not a
        // pet.
        if (!ItemUtils.isSkull(itemStack)) return false;
        NBTItem nbtItem = new NBTItem(itemStack);
        if (!nbtItem.hasKey("cosmicType")) return false;
        return nbtItem.getString("cosmicType").equals("pet");
    }

    public static Pet getPetFromItem(ItemStack itemStack) {
        NBTItem nbtItem = new NBTItem(itemStack);
        NBTCompound compound = nbtItem.getCompound("cosmicData");

        String petId = compound.getString("petType");

        // The "petType" string is looked up as an ID. Callers check isPet first.
        return PetsRegister.getInstance().getPetFromID(petId);
    }

    public static boolean hasPetInInventory(Player player, Pet pet) {
        for (ItemStack item : player.getInventory().getContents()) {
            if(!CrankedPetsAPI.isPet(item)) continue;
            Pet foundPet = CrankedPetsAPI.getPetFromItem(item);
            // Matches by ID, so another Pet instance of the same type still counts. Items whose
            // type is not registered are skipped.
            if(foundPet != null && foundPet.getID().equals(pet.getID())) return true;
        }
        return false;
    }

}
