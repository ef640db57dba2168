// Stand-in for the maker's CrankedUtils: the players' named cooldowns.
package net.selvalor.crankedutils.utils;

import net.selvalor.crankedutils.CrankedUtils;
import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;
import org.bukkit.entity.Player;

public final class CooldownUtils {
    private CooldownUtils() {
    }

    public static void registerCooldown(Player player, CurrentCooldown cooldown) {
        CrankedUtils.getInstance().getCooldowns(player.getUniqueId()).put(cooldown.getName(), cooldown);
    }

    public static boolean isCooldownActive(Player player, String name) {
        CurrentCooldown cooldown = CrankedUtils.getInstance().getCooldowns(player.getUniqueId()).get(name);
        return cooldown != null && cooldown.getSecondsLeft() > 0;
    }

    public static String getFormattedCooldown(Player player, String name) {
        CurrentCooldown cooldown = CrankedUtils.getInstance().getCooldowns(player.getUniqueId()).get(name);
        return TimeUtils.formatSeconds(cooldown == null ? 0 : cooldown.getSecondsLeft());
    }
}
