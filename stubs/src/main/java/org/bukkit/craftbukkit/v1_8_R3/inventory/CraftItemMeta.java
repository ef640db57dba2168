// Stand-in for the 1.8.8 server's item meta: display name, lore, and the item's other NBT, which
// survives every copy of the item, as unhandled tags do on a real server.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Only the display name, lore and raw tag are kept; enchantments and the other meta a real item
 * keeps are not.
 */
public class CraftItemMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;
    NBTTagCompound tag;

    @Override
    public boolean hasDisplayName() {
        return displayName != null;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public boolean hasLore() {
        return lore != null && !lore.isEmpty();
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public CraftItemMeta clone() {
        CraftItemMeta copy = new CraftItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.tag = tag == null ? null : tag.clone();
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CraftItemMeta)) return false;
        CraftItemMeta other = (CraftItemMeta) o;
        return Objects.equals(displayName, other.displayName) && Objects.equals(getLore(), other.getLore())
                && Objects.equals(tag, other.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, tag);
    }

    @Override
    public String toString() {
        return (displayName == null ? "" : " \"" + displayName + "\"") + (hasLore() ? " lore=" + lore : "")
                + (tag == null ? "" : " nbt=" + tag);
    }
}
