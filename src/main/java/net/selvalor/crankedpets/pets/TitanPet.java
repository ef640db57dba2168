/*
 * Defines a CURSED pet whose ability repairs the owner's items, calls PotionEffectUtils.bless and
 * starts the cooldown. For duration seconds it also raises the damage of the owner's hits.
 * procAbility adds the owner to titanAbility and schedules the removal. extraDamageOnTitanPet, a
 * damage-event handler, checks that list and asks the inherited damage handler for the increases.
 * titanAbility is the only state the two share.
 */
package net.selvalor.crankedpets.pets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.cooldowns.PetCooldown;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.PVPUtils;
import net.selvalor.crankedutils.utils.PotionEffectUtils;
import net.selvalor.crankedutils.utils.items.ItemUtils;
import net.selvalor.staritems.StarItemsAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

public class TitanPet extends Pet implements Listener {

    @ConfigValue
    private int duration = 5 /*seconds*/;

    @ConfigValue
    private int cooldown = 300 /*seconds*/;

    @ConfigValue
    private double damageIncreasePercent = 10.0 /*Percent*/;

    @ConfigValue
    private double damageIncreasePercentCritical = 5.0 /*Percent*/;

    /**
     * Holds Player objects rather than UUIDs, so contains and remove rely on Player equality; a
     * player added twice appears twice, and each delayed remove drops one entry.
     */
    private List<Player> titanAbility = new ArrayList<>();

    @Override
    public String getName() {
        return "Titan";
    }

    @Override
    public String getDisplayName() {
        return "&4&lTitan Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNzJlNWE5ODRjMzZlZTczMjE3Y2I0YjAzMmQyMTM2MDk2YWZiMWQ3NjEwNDU1OWExNTM5OWI5YzBjNGQyN2NmNiJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList("&f* Clear all debuffs", "&f* 1.1x Outgoing damage (5s)", "&f* 1.15x Outgoing critical damage (5s)", "&f* Automatic /fix all");
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList("&7&oMark your target for assured destruction");
    }

    @Override
    public PetType getPetType() {
        return PetType.CURSED;
    }

    @Override
    public int getCooldownInSeconds() {
        return cooldown;
    }

    @Override
    public void procAbility(Player player) {
        titanAbility.add(player);
        // Armor and main contents are looped separately; only items that ItemUtils.isEnchantable
        // accepts have their durability set to 0, which means fully repaired.
        for (ItemStack itemStack : player.getInventory().getArmorContents()) {
            if (ItemUtils.isEnchantable(itemStack))
                itemStack.setDurability((short) 0);
        }
        for (ItemStack itemStack : player.getInventory().getContents()) {
            if (ItemUtils.isEnchantable(itemStack))
                itemStack.setDurability((short) 0);
        }
        PotionEffectUtils.bless(player);
        CooldownUtils.registerCooldown(player, new PetCooldown(getID(), getCooldownInSeconds()));
        // Sends the changed durabilities to the client.
        player.updateInventory();
        // The default duration of 5 gives 100 ticks before the owner leaves titanAbility.
        Bukkit.getScheduler().runTaskLater(CrankedPets.getInstance(), () -> titanAbility.remove(player), duration * 20L);
    }

    @EventHandler
    public void extraDamageOnTitanPet(EntityDamageByEntityEvent event) {
        // The entity and damager null checks return early, before any cast.
        if (event.getEntity() == null)
            return;
        if (event.getDamager() == null)
            return;
        if (!(event.getDamager() instanceof Player))
            return;
        Player player = (Player) event.getDamager();
        if (!titanAbility.contains(player))
            return;
        // Only a player victim is checked for star items, so a non-player victim always gets the
        // increase; "olympus" or "combo" on a player victim blocks it.
        if (event.getEntity() instanceof Player && StarItemsAPI.playerHasStarItem((Player) event.getEntity(), "olympus"))
            return;
        if (event.getEntity() instanceof Player && StarItemsAPI.playerHasStarItem((Player) event.getEntity(), "combo"))
            return;
        super.getDamageHandler().increaseDamage(damageIncreasePercent, event, "TitanPet");
        // The critical check is made on the attacking player, after the base increase has been
        // requested.
        if (PVPUtils.isCritical(player))
            super.getDamageHandler().increaseDamage(damageIncreasePercentCritical, event, "TitanPetCritical");
    }
}
