/*
 * Active pet that gives temporary absorption. procAbility starts from the configured potionLevel
 * and adds 2 when the player's current armor set equals the registered "reaper" set, applies
 * absorption tagged "IronGolemPet" for duration, and then registers the cooldown.
 */
package net.selvalor.crankedpets.pets;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.selvalor.crankedarmor.CrankedArmor;
import net.selvalor.crankedarmor.CrankedArmorAPI;
import net.selvalor.crankedpets.cooldowns.PetCooldown;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.PotionEffectUtils;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class IronGolemPet extends Pet {

    @ConfigValue
    private int potionLevel = 5;

    @ConfigValue
    private int duration = 10;

    @ConfigValue
    private int cooldown = 300;

    @Override
    public String getName() {
        return "Iron Golem";
    }

    @Override
    public String getDisplayName() {
        return "&e&lIron Golem Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMTIyY2M2ZWEzODdmYWQ1ZjI1Y2VmMjU3YTgzMWVhOGQ5N2UwZGZhMmMzNDU0MWZkOGM3ODMwMjAzOGFkMWZiMyJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList(
                "&fGain temporary absorption hearts."
        );
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList(
                "&7&oA heavy and bulky pet",
                "&7&ocreated to protect it's owner."
        );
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
        // The bonus goes onto a local copy so the configured field stays the same between procs.
        // With the default of 5, a reaper wearer gets 7 and anyone else gets 5.
        int potionLevel = this.potionLevel;
        // Objects.equals compares the two sets without throwing when either lookup returns null.
        if (Objects.equals(CrankedArmorAPI.getCurrentArmorSet(player), CrankedArmor.getInstance().getArmorSetRegister().getArmorSetFromID("reaper"))) {
            potionLevel += 2;
        }
        // The "IronGolemPet" tag marks the effect with this pet as its source, as the other pets
        // do with their own keys.
        PotionEffectUtils.addExtraPotionEffect(player, PotionEffectType.ABSORPTION, potionLevel, "IronGolemPet", duration);
        CooldownUtils.registerCooldown(player, new PetCooldown(getID(), getCooldownInSeconds()));
    }
}
