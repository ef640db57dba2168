// Part of the stand-in server: a menu, or a player's 36 slots and armour. Items put in are copied;
// items handed out are the live ones, as on a 1.8 server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventory implements PlayerInventory {
    private final InventoryHolder holder;
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;
    private final ItemStack[] armor = new ItemStack[4];

    public CraftInventory(InventoryHolder holder, InventoryType type, int size, String title) {
        this.holder = holder;
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... toAdd) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < toAdd.length; i++) {
            // A null element throws NullPointerException here, where CraftBukkit rejects it with
            // IllegalArgumentException.
            ItemStack item = toAdd[i].clone();
            for (int slot = 0; slot < items.length && item.getAmount() > 0; slot++) {
                if (items[slot] == null || !items[slot].isSimilar(item)) continue;
                int moved = Math.min(item.getAmount(), item.getMaxStackSize() - items[slot].getAmount());
                if (moved <= 0) continue;
                items[slot].setAmount(items[slot].getAmount() + moved);
                item.setAmount(item.getAmount() - moved);
            }
            for (int slot = 0; slot < items.length && item.getAmount() > 0; slot++) {
                if (items[slot] != null) continue;
                items[slot] = item.clone();
                items[slot].setAmount(Math.min(item.getAmount(), item.getMaxStackSize()));
                item.setAmount(item.getAmount() - items[slot].getAmount());
            }
            if (item.getAmount() > 0) leftover.put(i, item);
        }
        return leftover;
    }

    @Override
    public ItemStack[] getContents() {
        return items.clone();
    }

    @Override
    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    /** The console's wear: an armour piece into slot 0 (boots) to 3 (helmet). */
    void wear(int slot, ItemStack item) {
        armor[slot] = item;
    }

    @Override
    public void remove(ItemStack item) {
        for (int slot = 0; slot < items.length; slot++) {
            if (item.equals(items[slot])) items[slot] = null;
        }
    }

    @Override
    public void clear() {
        java.util.Arrays.fill(items, null);
        java.util.Arrays.fill(armor, null);
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    static String describe(ItemStack item) {
        return item.getType() + ":" + item.getDurability() + " x" + item.getAmount() + item.getItemMeta();
    }

    String describe() {
        StringBuilder out = new StringBuilder();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) out.append("\n  slot ").append(slot).append(": ").append(describe(items[slot]));
        }
        for (int slot = 0; slot < armor.length; slot++) {
            if (armor[slot] != null) out.append("\n  armor ").append(slot).append(": ").append(describe(armor[slot]));
        }
        return out.toString();
    }
}
