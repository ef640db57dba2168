// Stand-in for the maker's CrankedUtils plug-in: holds the damage handler, the cooldowns and the
// keyed potion effects of this server's players. The stand-in server enables it first.
package net.selvalor.crankedutils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.selvalor.crankedutils.utils.DamageHandler;
import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public class CrankedUtils extends JavaPlugin {
    public static CrankedUtils instance;

    private final DamageHandler damageHandler = new DamageHandler();
    private final Map<UUID, Map<String, CurrentCooldown>> cooldowns = new HashMap<>();
    private final Map<UUID, Map<String, PotionEffectType>> keyedEffects = new HashMap<>();

    @Override
    public void onEnable() {
        instance = this;
    }

    public static CrankedUtils getInstance() {
        return instance;
    }

    public DamageHandler getDamageHandler() {
        return damageHandler;
    }

    public Map<String, CurrentCooldown> getCooldowns(UUID player) {
        return cooldowns.computeIfAbsent(player, id -> new HashMap<>());
    }

    public Map<String, PotionEffectType> getKeyedEffects(UUID player) {
        return keyedEffects.computeIfAbsent(player, id -> new HashMap<>());
    }
}
