// Stand-in for the maker's CrankedUtils: a player head carrying a skin texture in its NBT.
package net.selvalor.crankedutils.utils.items;

import de.tr7zw.nbtapi.NBTItem;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class SkullUtils {
    private SkullUtils() {
    }

    public static ItemStack getSkull(String texture) {
        NBTItem skull = new NBTItem(new ItemStack(Material.SKULL_ITEM, 1, (short) 3));
        skull.getOrCreateCompound("SkullOwner").setString("Texture", texture);
        return skull.getItem();
    }
}
