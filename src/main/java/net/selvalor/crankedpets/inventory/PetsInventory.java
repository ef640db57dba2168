/*
 * Builds a one-row chest screen listing every registered pet of one PetType, with clicks cancelled
 * so nothing can be taken out. Players with cranked.admin get a copy of a pet by clicking it, and
 * the arrow in the last slot reopens a freshly built PetsMainInventory.
 */
package net.selvalor.crankedpets.inventory;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.util.Collection;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class PetsInventory {

    private final Gui petsInventory;

    public Gui getUI() {
        return petsInventory;
    }

    /**
     * Field initializers run before the constructor body, so this collection is already filled
     * when the loop below walks it.
     */
    Collection<Pet> pets = CrankedPets.getInstance().getPetRegister().getPets();

    public PetsInventory(PetType type) {
        this.petsInventory = new Gui(1, type + " Pets");
        this.petsInventory.setDefaultClickAction(event -> event.setCancelled(true));

        for(Pet pet: pets) {
            if(!pet.getPetType().equals(type))
                continue;

            this.petsInventory.addItem(
                    new GuiItem(pet.getItem(), event -> {
                        if(event.getWhoClicked().hasPermission("cranked.admin"))
                            event.getWhoClicked().getInventory().addItem(pet.getItem());
                    })
            );
        }

        // Slot 8 is the last of the nine slots in a one-row Gui.
        this.petsInventory.setItem(8, new GuiItem(createGoBackItem(), event -> {
            event.getWhoClicked().closeInventory();

            PetsMainInventory petsMainInventory = new PetsMainInventory();
            petsMainInventory.getUI().open(event.getWhoClicked());
        }));
    }

    private ItemStack createGoBackItem() {
        ItemBuilder itemBuilder = new ItemBuilder(Material.ARROW, "&bGo Back", "&7Go back to select", "&7a different tier.");
        return itemBuilder.colorize().build();
    }

}
