/*
 * Creates and recognises the pet collar item and marks pet items as collared or uncollared, all
 * through NBT tags on the stack. A collar is a lead whose "crankedCustomItem" tag reads
 * "petCollar". A collared pet carries a true "collarEquipped" tag plus a gold lore marker, and
 * taking the collar off strips that marker and sets the tag to false.
 */
package net.selvalor.crankedpets;

import de.tr7zw.nbtapi.NBTItem;

import java.util.List;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.crankedutils.utils.items.ItemUtils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CollarAPI {
    public static ItemStack buildCollar(int amount) {
        ItemBuilder itemBuilder = new ItemBuilder(Material.LEASH, amount, (short) 0,
                "&6&lPet Collar", "&7Drag n' Drop this collar onto",
                "&7any inventory pet to ensure",
                "&7it stays by your side after death");

        // The NBT tag, not the display name or lore, is what isPetCollar checks.
        NBTItem nbtItem = new NBTItem(itemBuilder.colorize().build());
        nbtItem.setString("crankedCustomItem", "petCollar");

        return nbtItem.getItem();
    }

    public static ItemStack buildCollar() { return buildCollar(1); }
    /**
     * Returns the same single collar as buildCollar().
     */
    public static ItemStack buildLeash() { return buildCollar(1); }

    /**
     * A stack counts as a collar only if it is a lead and its tag matches exactly, so a plain lead
     * without the tag returns false.
     */
    public static boolean isPetCollar(ItemStack itemStack) {
        if(ItemUtils.isAirOrNull(itemStack)) return false;
        if(itemStack.getType() != Material.LEASH) return false;
        NBTItem nbtItem = new NBTItem(itemStack);
        if(!nbtItem.hasNBTData() || !nbtItem.hasKey("crankedCustomItem")) return false;
        return nbtItem.getString("crankedCustomItem").equals("petCollar");
    }
    /**
     * Reads the flag set by addCollarToPet. Any item without NBT data or without the key counts as
     * uncollared, and the item type is not checked.
     */
    public static boolean hasPetCollar(ItemStack itemStack) {
        if(itemStack == null) return false;
        NBTItem nbtItem = new NBTItem(itemStack);
        if(!nbtItem.hasNBTData()) return false;
        if(!nbtItem.hasKey("collarEquipped")) return false;
        return nbtItem.getBoolean("collarEquipped");
    }

    public static ItemStack addCollarToPet(ItemStack itemStack) {
        if(itemStack == null) return null;
        ItemBuilder itemBuilder = new ItemBuilder(itemStack);
        itemBuilder.addLore("&6&l*COLLAR*");

        NBTItem nbtItem = new NBTItem(itemBuilder.colorize().build());
        nbtItem.setBoolean("collarEquipped", true);

        return nbtItem.getItem();
    }

    public static ItemStack removePetCollarFromItem(ItemStack itemStack) {
        if(itemStack == null) return null;
        ItemBuilder itemBuilder = new ItemBuilder(itemStack);
        List<String> lore = itemBuilder.getLore();
        // Removes every lore line equal to the coloured marker, so repeated markers all go in one
        // pass.
        lore.removeIf(line -> line.equals(CC.translate("&6&l*COLLAR*")));
        itemBuilder.setLore(lore);

        NBTItem nbtItem = new NBTItem(itemBuilder.colorize().build());
        nbtItem.setBoolean("collarEquipped", false);

        return nbtItem.getItem();
    }

}
