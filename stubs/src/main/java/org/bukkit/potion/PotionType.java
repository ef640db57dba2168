// Stand-in for Bukkit 1.8.8's org.bukkit.potion.PotionType: the potion types in use, with their
// 1.8 damage values.
package org.bukkit.potion;

public enum PotionType {
    INSTANT_HEAL(5);

    private final int damageValue;

    PotionType(int damageValue) {
        this.damageValue = damageValue;
    }

    public int getDamageValue() {
        return damageValue;
    }
}
