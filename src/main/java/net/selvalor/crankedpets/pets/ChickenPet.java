/*
 * Passive pet that gives a speed effect while it is active; its on-demand ability does nothing.
 * passiveAbility adds the effect under the key "ChickenPet" and disablePassiveAbility removes it
 * by that same key, so the two strings must stay identical or the effect will not be removed.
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

/**
 * Implementing PassivePet is what lets PassivePetManager's inventory scan add this pet to a
 * player's passive list.
 */
public class ChickenPet extends Pet implements PassivePet {

    @Override
    public String getName() {
        return "Chicken";
    }

    @Override
    public String getDisplayName() {
        return "&b&lChicken Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvY2EzNTgyY2U0ODg5MzMzZGFkMzI5ZTRlMjQzNzJhMDNhNWRhYTJjMzQyODBjNTYyNTZhZjUyODNlZGIwNDNmOCJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList(
                "&fGain a permanent speed effect"
        );
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList(
                "&7&oYou shall run fast by",
                "&7&omy side, flap flap."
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
        // Speed is applied at value 4 and tagged "ChickenPet" so it can be removed by that tag.
        PotionEffectUtils.addPotionEffect(player, PotionEffectType.SPEED, 4, "ChickenPet");
    }

    @Override
    public void disablePassiveAbility(Player player) {
        PotionEffectUtils.removePotionEffect(player, "ChickenPet");
    }
}
