/*
 * Defines a MYTHIC pet whose ability gives only its owner Regeneration at regenLevel for
 * regenDuration seconds, then registers a PetCooldown of cooldown seconds. The getters supply the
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

public class ValentinePet extends Pet {

    @ConfigValue
    private int regenLevel = 5;

    @ConfigValue
    private int regenDuration = 10;

    @ConfigValue
    private int cooldown = 900/*seconds*/;

    @Override
    public String getName() {
        return "Valentine";
    }

    @Override
    public String getDisplayName() {
        return "&e&lValentine Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvNWUzNGQ0MjlkMWJhOTIzYzlmYjBjZjg1MWZiY2Y4YjQ0YmYxMGY3ZGE1MWZmMzI2NjJmNDc2NmE2ZjZlNTYyOSJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList("&fGain a temporary regeneration effect.");
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList("&7&oA pet that is not scared", "&7&oto to spread it's positive", "&7&ovibes among it's owners.");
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
        // The source label is the literal "ValentinePet", not getName(), which returns
        // "Valentine".
        PotionEffectUtils.addPotionEffect(player, PotionEffectType.REGENERATION, regenLevel, "ValentinePet", regenDuration);
        CooldownUtils.registerCooldown(player, new PetCooldown(getID(), getCooldownInSeconds()));
    }
}
