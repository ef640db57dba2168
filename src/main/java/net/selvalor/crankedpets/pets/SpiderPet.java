/*
 * Defines a MYTHIC pet whose ability puts a cobweb at nearby enemies' feet and clears it after
 * abilityDuration seconds. procAbility registers the cooldown, then walks the enemies that
 * PVPUtils finds within radius. It skips targets holding the "ignitedholograph" or "combo" star
 * items, those whose wild PvP state differs from the owner's, and vanished ones. A web is placed
 * only where the target's block is air. Each placed web gets its own delayed task, which sets air
 * again only if the block is still a web.
 */
package net.selvalor.crankedpets.pets;

import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.cooldowns.PetCooldown;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.utils.BlockUtil;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.EssentialsUtils;
import net.selvalor.crankedutils.utils.PVPUtils;
import net.selvalor.staritems.StarItemsAPI;
import net.selvalor.wildpvp.CagePvPPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class SpiderPet extends Pet {

    @ConfigValue
    private int abilityDuration = 5/*seconds*/;

    @ConfigValue
    private int cooldown = 900/*seconds*/;

    /**
     * Search radius passed to getNearbyEnemyPlayersExceptPlayer; default 10.
     */
    @ConfigValue
    private int radius = 10;

    @Override
    public String getName() {
        return "Spider";
    }

    @Override
    public String getDisplayName() {
        return "&e&lSpider Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMzVlMjQ4ZGEyZTEwOGYwOTgxM2E2Yjg0OGEwZmNlZjExMTMwMDk3ODE4MGVkYTQxZDNkMWE3YThlNGRiYTNjMyJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList("&fTrap nearby enemies in", "&fa sticky cobweb");
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList("&7&oYour fellow spider companion", "&7&othat'll lure enemies into it's", "&7&owebs, allowing you to strike.");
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
        for (Player target : PVPUtils.getNearbyEnemyPlayersExceptPlayer(player, radius)) {
            // Holding either star item exempts the target outright.
            if (StarItemsAPI.playerHasStarItem(target, "ignitedholograph") || StarItemsAPI.playerHasStarItem(target, "combo"))
                continue;
            // Skip targets whose wild PvP state differs from the owner's, and vanished targets
            if ((CagePvPPlugin.getInstance().getWildPvPManager().hasWildPvP(target)
                    && !CagePvPPlugin.getInstance().getWildPvPManager().hasWildPvP(player)) || (!CagePvPPlugin.getInstance().getWildPvPManager().hasWildPvP(target)
                    && CagePvPPlugin.getInstance().getWildPvPManager().hasWildPvP(player)) || EssentialsUtils.isVanished(target))
                continue;
            Location location = target.getLocation();
            // getBlock on the player's location is the block the player stands in at feet level,
            // not the block beneath it, whatever the variable name says.
            Block underBlock = location.getBlock();
            Material underBlockType = underBlock.getType();
            boolean setAtLeastOne = false;
            // Only air is replaced, so a player standing in water, tall grass or an existing web
            // gets no new web and no cleanup task.
            if (underBlockType == Material.AIR) {
                BlockUtil.setBlockFast(underBlock, Material.WEB.getId(), (byte) 0, false);
                setAtLeastOne = true;
            }

            // setAtLeastOne is fresh for each target, so it only records whether this target's
            // block was set.
            if (setAtLeastOne) {
                Bukkit.getScheduler().runTaskLater(CrankedPets.getInstance(), () -> {
                    // The check keeps the task from clearing a block that was broken or replaced
                    // during the delay.
                    if (underBlock.getType() == Material.WEB) {
                        BlockUtil.setAir(underBlock, true);
                    }
                }, abilityDuration * 20L);
            }
        }
    }

}
