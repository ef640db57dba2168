// Stand-in for the maker's CrankedUtils: item checks.
package net.selvalor.crankedutils.utils.items;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class ItemUtils {
    private ItemUtils() {
    }

    public static boolean isAirOrNull(ItemStack item) {
        return item == null || item.getType() == Material.AIR;
    }

    public static boolean isSkull(ItemStack item) {
        return !isAirOrNull(item) && item.getType() == Material.SKULL_ITEM;
    }

    /** Tools, weapons and armour: the items that wear. */
    public static boolean isEnchantable(ItemStack item) {
        return !isAirOrNull(item) && item.getType().getMaxDurability() > 0;
    }
}
