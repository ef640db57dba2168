/*
 * Defines a MYTHIC pet whose ability gives Strength (INCREASE_DAMAGE) to its owner and to nearby
 * allied players who are not in wild PvP. procAbility first registers a PetCooldown built from the
 * pet id and cooldown. It then applies the effect to each filtered nearby player, and finally to
 * the owner. Every target gets potionLevel for duration seconds. The getters supply the name,
 * display text, head texture, perk lines and tier.
 */
package net.selvalor.crankedpets.pets;

import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedpets.cooldowns.PetCooldown;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.FactionUtils;
import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.crankedutils.utils.PotionEffectUtils;
import net.selvalor.wildpvp.CagePvPPlugin;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class ProteinPet extends Pet {

    @ConfigValue
    private int potionLevel = 3;

    @ConfigValue
    private int cooldown = 300/*seconds*/;

    @ConfigValue
    private int duration = 4/*seconds*/;

    @Override
    public String getName() {
        return "Protein";
    }

    @Override
    public String getDisplayName() {
        return "&e&lProtein Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYjhiNjRjZWQxYTM4YTljYzBmYTQ3ZTEzN2ZjZWJhOGJhYjU4YzIxNGZmZmYwZmNhNzYxYjg0NmU2OGNiZWU5YSJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList("&fGives all allies within an 8 block", "&fradius a temporary Strength buff", "&ffor four seconds.");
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
        // The cooldown is registered before any effect is applied, so it starts at the moment of
        // use.
        CooldownUtils.registerCooldown(player, new PetCooldown(getID(), getCooldownInSeconds()));
        // The 8-block radius is hardcoded and matches the perk text. A nearby player is buffed
        // only when cantPvPFaction is true for them (an ally) and they are not in wild PvP.
        PlayerUtils.getNearbyPlayers(player, 8D).stream()
                .filter(loopPlayer -> FactionUtils.cantPvPFaction(loopPlayer, player))
                .filter(loopPlayer -> !CagePvPPlugin.getInstance().getWildPvPManager().hasWildPvP(loopPlayer))
                .forEach(loopPlayer -> PotionEffectUtils.addPotionEffect(loopPlayer, PotionEffectType.INCREASE_DAMAGE, potionLevel, getName(), duration));
        // The owner is buffed by its own call after the stream, with the same level, duration and
        // the getName() source label "Protein" used for allies.
        PotionEffectUtils.addPotionEffect(player, PotionEffectType.INCREASE_DAMAGE, potionLevel, getName(), duration);
    }
}
