/*
 * Defines a MYTHIC pet that, for duration seconds after use, makes its owner immune to hits from
 * players but also stops the owner's own hits. procAbility registers the cooldown, adds the
 * owner's UUID to proced and schedules its removal. onEntityDamage handles damage events between
 * two players and reads that list to cancel damage; the list is the only state the two share. A
 * damager holding the "void" star item gets past a proced victim's immunity, but is still blocked
 * if the damager is proced too.
 */
package net.selvalor.crankedpets.pets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.cooldowns.PetCooldown;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.CrankedUtils;
import net.selvalor.crankedutils.utils.Arrow;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.staritems.StarItemsAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SnowGolemPet extends Pet implements Listener {

    /**
     * UUIDs of owners whose ability is active; an owner added twice before removal appears twice,
     * and each scheduled remove drops one entry.
     */
    private List<UUID> proced = new ArrayList<>();

    @ConfigValue
    private int duration = 7/*seconds*/;

    @ConfigValue
    private int cooldown = 300/*seconds*/;

    @Override
    public String getName() {
        return "Snow Golem";
    }

    @Override
    public String getDisplayName() {
        return "&e&lSnow Golem Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMzIwMGExZDc2YTJiODMwMjUyZTAxN2MyMDJjZDUwYzlhM2NkNjIzYjQ5MTdlZDc4NjYxYTlhMzcyNjBhNDE5MSJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList("&fBecome immune to taking damage in", "&fexchange for the ability to attack", "&ffor a short period of time");
    }

    @Override
    public List<String> getLore() {
        return Collections.emptyList();
    }

    @Override
    public PetType getPetType() {
        return PetType.MYTHIC;
    }

    @Override
    public int getCooldownInSeconds() {
        return cooldown;
    }

    @Override
    public void procAbility(Player player) {
        CooldownUtils.registerCooldown(player, new PetCooldown(getID(), getCooldownInSeconds()));
        proced.add(player.getUniqueId());
        // The delay is in ticks at 20 per second, so the default duration of 7 gives 140 ticks
        // before the UUID is removed.
        CrankedPets.getInstance().getServer().getScheduler().runTaskLater(CrankedPets.getInstance(),
                () -> proced.remove(player.getUniqueId()), 20L * duration);
    }

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        // Both damager and victim must be players; a projectile hit has the projectile as damager,
        // so it is not handled here.
        if(!(event.getDamager() instanceof Player && event.getEntity() instanceof Player)) return;
        Player damager = (Player) event.getDamager();
        Player entity = (Player) event.getEntity();

        // A proced victim takes no player damage unless the damager holds the "void" star item.
        if (proced.contains(entity.getUniqueId())) {
            if (StarItemsAPI.playerHasStarItem(damager, "void")) {
                // After a bypass there is no return, so control still reaches the damager check
                // below.
                damager.sendMessage(CC.translate("&d&lVoid &8" + Arrow.arrow() +" &eYou bypassed the &c&lSnow Golem &epet damage cancellation"));
            }

            else {
                CrankedUtils.getInstance().getDamageHandler().cancelDamage(event, "Snowgolem");
                damager.sendMessage(CC.translate("&c&lSnow Golem &8" + Arrow.arrow() +" &eNo damage was dealt due to the Snow Golem Pet"));
                // The return prevents a second cancel and message when both players are proced.
                return;
            }
        }

        // The owner's own hits are cancelled for the same window, which is the trade-off stated in
        // the perk text.
        if (proced.contains(damager.getUniqueId())) {
            CrankedUtils.getInstance().getDamageHandler().cancelDamage(event, "Snowgolem");
            damager.sendMessage(CC.translate("&c&lSnow Golem &8" + Arrow.arrow() +" &eNo damage was dealt due to the Snow Golem Pet"));
        }
    }

}
