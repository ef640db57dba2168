// Stand-in for the maker's CrankedMasks plug-in: a mask is equipped when the helmet is tagged
// mask=<id>.
package net.selvalor.crankedmasks;

import de.tr7zw.nbtapi.NBTItem;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class CrankedMasksAPI {
    private CrankedMasksAPI() {
    }

    public static boolean hasMaskEquipped(Player player, CrankedMasks.Mask mask) {
        ItemStack helmet = player.getInventory().getArmorContents()[3];
        return mask != null && helmet != null && mask.getID().equals(new NBTItem(helmet).getString("mask"));
    }
}
