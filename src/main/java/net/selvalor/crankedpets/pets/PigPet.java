/*
 * Passive pet that gives a saturation effect while it is active. passiveAbility adds the effect at
 * value 1 under the key "Pig Pet", and disablePassiveAbility removes it by that key, so the two
 * strings, space included, must match.
 */
package net.selvalor.crankedpets.pets;

import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedpets.struct.PassivePet;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedutils.utils.PotionEffectUtils;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class PigPet extends Pet implements PassivePet {
    @Override
    public String getName() {
        return "Pig";
    }

    @Override
    public String getDisplayName() {
        return "&b&lPig Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYmVlODUxNDg5MmYzZDc4YTMyZTg0NTZmY2JiOGM2MDgxZTIxYjI0NmQ4MmYzOThiZDk2OWZlYzE5ZDNjMjdiMyJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList(
                "&fGain a permanent saturation effect"
        );
    }

    @Override
    public List<String> getLore() {
        // Calling Arrays.asList with no arguments returns an empty fixed-size list, so this pet
        // has no lore lines.
        return Arrays.asList(

        );
    }

    @Override
    public PetType getPetType() {
        return PetType.RARE;
    }

    @Override
    public int getCooldownInSeconds() {
        return 300;
    }

    @Override
    public void procAbility(Player player) {

    }

    @Override
    public void passiveAbility(Player player) {
        // The key here contains a space, unlike the "ChickenPet" style, so removal has to use
        // exactly "Pig Pet".
        PotionEffectUtils.addPotionEffect(player, PotionEffectType.SATURATION, 1, "Pig Pet");
    }

    @Override
    public void disablePassiveAbility(Player player) {
        PotionEffectUtils.removePotionEffect(player, "Pig Pet");
    }
}
