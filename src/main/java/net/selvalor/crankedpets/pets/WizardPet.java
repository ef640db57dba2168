/*
 * Defines a CURSED pet whose ability adds amountOfPotions splash Instant Health potions to the
 * owner's inventory, then registers the cooldown. getPotion builds a new one-item level-2 splash
 * potion on each call, and procAbility calls it once per potion. The perk text reads
 * amountOfPotions, so it follows the configured count.
 */
package net.selvalor.crankedpets.pets;

import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedpets.cooldowns.PetCooldown;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.utils.CooldownUtils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class WizardPet extends Pet {

    @ConfigValue
    private int cooldown = 900/*seconds*/;

    @ConfigValue
    private int amountOfPotions = 3;

    @Override
    public String getName() {
        return "Wizard";
    }

    @Override
    public String getDisplayName() {
        return "&4&lWizard Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvN2JmYzE3ZWQ5MjhhZGZhZmZmYmY5ZjkxNTg5ZjBkNWI3YWIyMTZmNzRjMGQ3MjE0ZjI5ZTY5NDM4ZTYwOTdiMCJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList("&fGive yourself " + amountOfPotions + " instant", "&fhealth two potions");
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList("&7&oA pet that is willing to", "&7&ogive you potions at the", "&7&oexpense of it's own sanity");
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
        for (int i = 0; i < amountOfPotions; i++) {
            // Each potion goes in through its own addItem call; the map that addItem returns,
            // holding items that did not fit, is not used here.
            player.getInventory().addItem(getPotion());
        }
        CooldownUtils.registerCooldown(player, new PetCooldown(getID(), getCooldownInSeconds()));
    }

    private ItemStack getPotion() {
        // Level 2 of INSTANT_HEAL, matching the "health two" perk wording; setSplash makes it a
        // thrown potion.
        Potion splash = new Potion(PotionType.INSTANT_HEAL, 2);
        splash.setSplash(true);
        // A new ItemStack of amount 1 is built on every call.
        return splash.toItemStack(1);
    }

}
