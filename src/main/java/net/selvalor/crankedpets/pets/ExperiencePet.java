/*
 * Timed experience boost. procAbility registers the cooldown, adds the player's UUID to
 * playersUsingExpPet and schedules its removal after duration seconds, telling the player if they
 * are still online. The list and expMultiplier are made available through getters; this class does
 * not change experience itself.
 */
package net.selvalor.crankedpets.pets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.cooldowns.PetCooldown;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.CooldownUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ExperiencePet extends Pet {

    /**
     * A UUID is added once for each proc, so an overlapping proc leaves two entries. Each expiry
     * removes only one occurrence, which keeps the player listed until the last timer runs out.
     */
    private List<UUID> playersUsingExpPet = new ArrayList<>();

    @ConfigValue
    private double expMultiplier = 2.5;

    @ConfigValue
    private int duration = 300;

    @ConfigValue
    private int cooldown = 1500;

    @Override
    public String getName() {
        return "Experience";
    }

    @Override
    public String getDisplayName() {
        return "&b&lExperience Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYjIwNjU3ZTI0YjU2ZTFiMmY4ZmMyMTlkYTFkZTc4OGMwYzI0ZjM2Mzg4YjFhNDA5ZDBjZDJkOGRiYTQ0YWEzYiJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList(
                "&fGain an EXP multiplier",
                "&ffor 5 minutes."
        );
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList(
                "&7&oAn experimental pet dedicated",
                "&7&oto boosting the experience",
                "&7&oof it's empowered owner."
        );
    }

    @Override
    public PetType getPetType() {
        return PetType.RARE;
    }

    @Override
    public int getCooldownInSeconds() {
        return cooldown;
    }

    @Override
    public void procAbility(Player player) {
        CooldownUtils.registerCooldown(player, new PetCooldown(getID(), getCooldownInSeconds()));
        UUID uuid = player.getUniqueId();
        playersUsingExpPet.add(uuid);
        // The delay is in ticks at 20 per second, so the default of 300 gives 6000 ticks. The 20L
        // makes the multiplication use long arithmetic.
        Bukkit.getScheduler().runTaskLater(CrankedPets.getInstance(), () -> {
            // The message is sent only to players who are online, but the UUID is removed in
            // either case, so a player who has logged off does not stay listed.
            if (player.isOnline()) player.sendMessage(CC.translate("&d&lPets &8➥ &7Your experience pet ability has &c&lEXPIRED&7!"));
            playersUsingExpPet.remove(uuid);
        }, 20L * duration);
    }

    public List<UUID> getPlayersUsingExpPet() {
        return playersUsingExpPet;
    }

    public double getExpMultiplier() {
        return expMultiplier;
    }
}
