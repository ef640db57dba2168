/*
 * Defines a RARE pet whose ability gives only its owner Resistance (DAMAGE_RESISTANCE) at resLevel
 * for duration seconds, then starts a PetCooldown of cooldown seconds. The getters supply the
 * name, display text, head texture, perk and lore lines.
 */
package net.selvalor.crankedpets.pets;

import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedpets.cooldowns.PetCooldown;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.PotionEffectUtils;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class ShieldPet extends Pet {

    @ConfigValue
    private int resLevel = 1;

    @ConfigValue
    private int duration = 10 /*seconds*/;

    /**
     * Default 900 seconds, i.e. 15 minutes, returned by getCooldownInSeconds.
     */
    @ConfigValue
    private int cooldown = 900 /*seconds*/;

    @Override
    public String getName() {
        return "Shield";
    }

    @Override
    public String getDisplayName() {
        return "&b&lShield Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMTFkMDIyNTkzNzkxZjA1OTM5ZjYyZDYwY2Q1ZDg2NWZmNjhjOWI0OTNlYWFmYWI1ZTQ0MjZjODllMDE2ZTNkIn19fQ==";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList("&fGain a temporary resistance effect.");
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList("&7&oA shield made by the", "&7&oancient warriors from camelot.");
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
        // The source label is the literal "ShieldPet", not getName(), which returns "Shield".
        PotionEffectUtils.addPotionEffect(player, PotionEffectType.DAMAGE_RESISTANCE, resLevel, "ShieldPet", duration);
        // The cooldown is registered after the effect is applied, the reverse of ProteinPet's
        // order.
        CooldownUtils.registerCooldown(player, new PetCooldown(getID(), getCooldownInSeconds()));
    }
}
