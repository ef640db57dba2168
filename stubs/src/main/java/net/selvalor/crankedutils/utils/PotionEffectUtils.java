// Stand-in for the maker's CrankedUtils: potion effects under a key, so that the one who added an
// effect can remove it again. Effects go through the player, so the server fires
// PotionEffectAddEvent for each.
package net.selvalor.crankedutils.utils;

import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedutils.CrankedUtils;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class PotionEffectUtils {
    private static final List<PotionEffectType> DEBUFFS = Arrays.asList(PotionEffectType.SLOW,
            PotionEffectType.SLOW_DIGGING, PotionEffectType.HARM, PotionEffectType.CONFUSION, PotionEffectType.BLINDNESS,
            PotionEffectType.HUNGER, PotionEffectType.WEAKNESS, PotionEffectType.POISON, PotionEffectType.WITHER);

    private PotionEffectUtils() {
    }

    /** Lasts until it is removed. */
    public static void addPotionEffect(Player player, PotionEffectType type, int level, String key) {
        add(player, type, level, key, Integer.MAX_VALUE);
    }

    public static void addPotionEffect(Player player, PotionEffectType type, int level, String key, int seconds) {
        add(player, type, level, key, seconds * 20);
    }

    public static void addExtraPotionEffect(Player player, PotionEffectType type, int level, String key, int seconds) {
        add(player, type, level, key, seconds * 20);
    }

    private static void add(Player player, PotionEffectType type, int level, String key, int ticks) {
        if (player.addPotionEffect(new PotionEffect(type, ticks, level - 1), true)) {
            CrankedUtils.getInstance().getKeyedEffects(player.getUniqueId()).put(key, type);
        }
    }

    public static void removePotionEffect(Player player, String key) {
        PotionEffectType type = CrankedUtils.getInstance().getKeyedEffects(player.getUniqueId()).remove(key);
        if (type != null) player.removePotionEffect(type);
    }

    /** Clears the player's negative effects. */
    public static void bless(Player player) {
        for (PotionEffect effect : player.getActivePotionEffects()) {
            if (DEBUFFS.contains(effect.getType())) player.removePotionEffect(effect.getType());
        }
    }

    public static List<PotionEffectType> getDebuffsList() {
        return DEBUFFS;
    }
}
