/*
 * Builds the one-row entry screen of the pets menu, where slots 2, 4 and 6 hold a colored pane for
 * RARE, MYTHIC and CURSED pets. Clicking a pane closes this screen and opens a newly built
 * PetsInventory for that type. That screen's arrow returns here the same way, so every hop builds
 * its screen anew.
 */
package net.selvalor.crankedpets.inventory;

import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.util.Collection;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PetsMainInventory {

    private final Gui petsMainInventory;

    public Gui getUI() {
        return petsMainInventory;
    }

    Collection<Pet> pets = CrankedPets.getInstance().getPetRegister().getPets();

    public PetsMainInventory() {
        this.petsMainInventory = new Gui(1, "Cranked Pets");
        // Cancelling every click by default keeps the panes in place, while the per-item actions
        // set below still run on top of it.
        this.petsMainInventory.setDefaultClickAction(event -> event.setCancelled(true));

        this.petsMainInventory.setItem(2, new GuiItem(buildItemForType(PetType.RARE), event -> {
            event.getWhoClicked().closeInventory();

            PetsInventory petsInventory = new PetsInventory(PetType.RARE);
            petsInventory.getUI().open(event.getWhoClicked());
        }));

        this.petsMainInventory.setItem(4, new GuiItem(buildItemForType(PetType.MYTHIC), event -> {
            event.getWhoClicked().closeInventory();

            PetsInventory petsInventory = new PetsInventory(PetType.MYTHIC);
            petsInventory.getUI().open(event.getWhoClicked());
        }));

        this.petsMainInventory.setItem(6, new GuiItem(buildItemForType(PetType.CURSED), event -> {
            event.getWhoClicked().closeInventory();

            PetsInventory petsInventory = new PetsInventory(PetType.CURSED);
            petsInventory.getUI().open(event.getWhoClicked());
        }));
    }

    /**
     * The pane's damage value comes from petType.getData(), so each tier shows its own pane color.
     * The empty lore strings give blank spacer lines above and below the text, and the '&' codes
     * in the name and lore go through colorize before build.
     */
    private ItemStack buildItemForType(PetType petType) {
        return new ItemBuilder(Material.STAINED_GLASS_PANE, 1, petType.getData())
                .setName(petType.getName() + " &7Pets")
                .setLore("", "&fClick me to view all of the", petType.getName() + " &fpets", "")
                .colorize().build();
    }

    /**
     * Assembles a book whose name and lore explain what pets are and where they come from,
     * colorized the same way as the tier panes.
     */
    private ItemStack createInformationItem() {
        ItemBuilder itemBuilder = new ItemBuilder(Material.BOOK, "&a&lCranked Pets",
                "&7Pets are items which can be USED by",
                "&7a player to give them buffs.",
                "",
                "&7Pets can be obtained through",
                "&7lootboxes, the underworld, envoys",
                "&7and much more.",
                "",
                "&7Passive pets can be kept inside",
                "&7your inventory and their effects",
                "&7will keep procing"
        );

        return itemBuilder.colorize().build();
    }

    /**
     * Builds a gray pane by setting its display name through ItemMeta directly, with CC.translate
     * handling the '&' codes instead of ItemBuilder.
     */
    private ItemStack createFillerItem() {
        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.GRAY.getData());

        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(CC.translate("&cCranked&fPvP"));

        item.setItemMeta(meta);
        return item;
    }

}
