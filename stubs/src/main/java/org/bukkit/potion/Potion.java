// Stand-in for Bukkit 1.8.8's org.bukkit.potion.Potion: builds the potion item with its 1.8
// damage value (type, level bits, splash bit).
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
    private final PotionType type;
    private final int level;
    private boolean splash;

    public Potion(PotionType type, int level) {
        this.type = type;
        // This stub checks nothing; Bukkit rejects any level other than 1 or 2.
        this.level = level;
    }

    public void setSplash(boolean splash) {
        this.splash = splash;
    }

    public ItemStack toItemStack(int amount) {
        int damage = type.getDamageValue() | (level - 1) << 5 | (splash ? 0x4000 : 0);
        return new ItemStack(Material.POTION, amount, (short) damage);
    }
}
