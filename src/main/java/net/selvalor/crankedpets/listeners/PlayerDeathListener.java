/*
 * Keeps collared pets through death outside the listed worlds. Their drops are removed, each item
 * loses its collar, and one tick later they go back into the victim's inventory with a message per
 * item. The collar therefore protects a pet for one death only.
 */
package net.selvalor.crankedpets.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.selvalor.crankedpets.CollarAPI;
import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathListener implements Listener {

    private final CrankedPets plugin;

    private final List<String> disabledWorlds = new ArrayList<>();

    public PlayerDeathListener(CrankedPets plugin) {
        this.plugin = plugin;

        disabledWorlds.add("world_nether");
        disabledWorlds.add("world_duels");
    }

    /**
     * LOWEST priority runs before other death listeners, so collared items are pulled from the
     * drops before later handlers act on that list.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void playerDeathListener(PlayerDeathEvent event) {
        if(event.getEntity() == null)
            return;

        // Deaths in world_nether or world_duels drop collared pets like any other item.
        if(disabledWorlds.contains(event.getEntity().getWorld().getName()))
            return;

        Player victim = event.getEntity();

        List<ItemStack> collaredPets = event.getDrops().stream().filter(CollarAPI::hasPetCollar).collect(Collectors.toList());

        if(collaredPets.isEmpty())
            return;

        event.getDrops().removeAll(collaredPets);

        List<ItemStack> finalCollaredPets = collaredPets.stream().map(CollarAPI::removePetCollarFromItem).collect(Collectors.toList());

        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            finalCollaredPets.forEach(itemStack -> {
                victim.getInventory().addItem(itemStack);
                victim.sendMessage(CC.translate("&a&l+ &6&l*COLLAR* PROTECTION &8➥ " + itemStack.getItemMeta().getDisplayName()));
            });
        }, 1L);
    }

}
