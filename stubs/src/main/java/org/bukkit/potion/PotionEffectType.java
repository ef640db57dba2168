// Stand-in for Bukkit 1.8.8's org.bukkit.potion.PotionEffectType: the effect types in use.
package org.bukkit.potion;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class PotionEffectType {
    private static final Map<String, PotionEffectType> BY_NAME = new LinkedHashMap<>();

    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
    public static final PotionEffectType SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING");
    public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE");
    public static final PotionEffectType HARM = new PotionEffectType("HARM");
    public static final PotionEffectType CONFUSION = new PotionEffectType("CONFUSION");
    public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");
    public static final PotionEffectType DAMAGE_RESISTANCE = new PotionEffectType("DAMAGE_RESISTANCE");
    public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");
    public static final PotionEffectType HUNGER = new PotionEffectType("HUNGER");
    public static final PotionEffectType WEAKNESS = new PotionEffectType("WEAKNESS");
    public static final PotionEffectType POISON = new PotionEffectType("POISON");
    public static final PotionEffectType WITHER = new PotionEffectType("WITHER");
    public static final PotionEffectType ABSORPTION = new PotionEffectType("ABSORPTION");
    public static final PotionEffectType SATURATION = new PotionEffectType("SATURATION");

    private final String name;

    protected PotionEffectType(String name) {
        this.name = name;
        BY_NAME.put(name, this);
    }

    public static PotionEffectType getByName(String name) {
        // A null name throws NullPointerException here; Bukkit throws IllegalArgumentException.
        return BY_NAME.get(name.toUpperCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        // Gives only the name; Bukkit gives PotionEffectType[id, name].
        return name;
    }
}
