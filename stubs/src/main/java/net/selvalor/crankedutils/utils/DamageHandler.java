// Stand-in for the maker's CrankedUtils: changes a hit's damage. Increases add up, each key once,
// as percentages of the hit's damage before the first of them.
package net.selvalor.crankedutils.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageHandler {
    private final Map<EntityDamageByEntityEvent, Double> baseDamage = new WeakHashMap<>();
    private final Map<EntityDamageByEntityEvent, Map<String, Double>> increases = new WeakHashMap<>();

    public void increaseDamage(double percent, EntityDamageByEntityEvent event, String key) {
        double base = baseDamage.computeIfAbsent(event, EntityDamageByEntityEvent::getDamage);
        Map<String, Double> byKey = increases.computeIfAbsent(event, e -> new HashMap<>());
        byKey.put(key, percent);
        double total = byKey.values().stream().mapToDouble(Double::doubleValue).sum();
        event.setDamage(base * (100 + total) / 100);
    }

    public void cancelDamage(EntityDamageByEntityEvent event, String key) {
        event.setCancelled(true);
    }
}
