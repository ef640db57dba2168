// Stand-in for the maker's StarItems plug-in: a star item is an item of the player's tagged
// starItem=<id>.
package net.selvalor.staritems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.tr7zw.nbtapi.NBTItem;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class StarItemsAPI {
    private StarItemsAPI() {
    }

    public static boolean playerHasStarItem(Player player, String id) {
        List<ItemStack> items = new ArrayList<>(Arrays.asList(player.getInventory().getContents()));
        items.addAll(Arrays.asList(player.getInventory().getArmorContents()));
        return items.stream().anyMatch(item -> item != null && id.equals(new NBTItem(item).getString("starItem")));
    }
}
