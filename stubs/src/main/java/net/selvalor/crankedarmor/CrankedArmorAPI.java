// Stand-in for the maker's CrankedArmor plug-in: a player wears a set when all four armour pieces
// are tagged armorSet=<id>.
package net.selvalor.crankedarmor;

import de.tr7zw.nbtapi.NBTItem;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class CrankedArmorAPI {
    private CrankedArmorAPI() {
    }

    public static CrankedArmor.ArmorSet getCurrentArmorSet(Player player) {
        String id = null;
        for (ItemStack piece : player.getInventory().getArmorContents()) {
            if (piece == null) return null;
            String pieceSet = new NBTItem(piece).getString("armorSet");
            if (id != null && !id.equals(pieceSet)) return null;
            id = pieceSet;
        }
        return id == null ? null : CrankedArmor.getInstance().getArmorSetRegister().getArmorSetFromID(id);
    }
}
