// Stand-in for the 1.8.8 server's CraftItemStack: copies between Bukkit items and the server's
// own items, NBT tag included. triumph-gui reaches it by reflection.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {

    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack item) {
        CraftItemMeta meta = (CraftItemMeta) item.getItemMeta();
        return new net.minecraft.server.v1_8_R3.ItemStack(item.clone(), meta.tag);
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack handle) {
        ItemStack copy = handle.getItem().clone();
        CraftItemMeta meta = (CraftItemMeta) copy.getItemMeta();
        meta.tag = handle.hasTag() ? handle.getTag().clone() : null;
        copy.setItemMeta(meta);
        return copy;
    }
}
