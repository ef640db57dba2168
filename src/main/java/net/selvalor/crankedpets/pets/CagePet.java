/*
 * Builds a temporary cage of obsidian and iron bars around a player when the ability fires, then
 * removes it after a set number of seconds or once that player dies. procAbility registers the
 * cooldown, plays two sounds and calls cagePlayer. cagePlayer places each layer through setInside
 * or setOutside, and both of those go through setWithLocations, which fills only air blocks and
 * tags each one with "cage" metadata. The placed locations are tracked in a list for each call and
 * in the shared locations field, and removeBlocks clears both.
 */
package net.selvalor.crankedpets.pets;

import com.avaje.ebean.validation.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.cooldowns.PetCooldown;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;
import net.selvalor.crankedutils.CrankedUtils;
import net.selvalor.crankedutils.utils.CooldownUtils;
import net.selvalor.crankedutils.utils.DamageHandler;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitScheduler;

public class CagePet extends Pet {

    /**
     * Holds every cage block placed by any cagePlayer call on this pet instance; removeBlocks
     * takes entries out as they are reverted.
     */
    private final List<Location> locations = new ArrayList<>();
    private final DamageHandler damageHandler = CrankedUtils.getInstance().getDamageHandler();

    /**
     * The timer first runs after 20 ticks and then every 20 ticks, and count is checked before it
     * is incremented; with 7 the check first passes on the eighth run, about 8 seconds after
     * placement.
     */
    @ConfigValue
    private int cageDuration = 7; // in seconds

    @ConfigValue
    private int cooldown = 150;

    @Override
    public String getName() {
        return "Cage";
    }

    @Override
    public String getDisplayName() {
        return "&4&lCage Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZDhlNjUyNTM4NWY3NDgzMjJlZWNjNDE2ODliNjkwYWExZWJiYjIxNzJlYzJjNGEyZWFjMTRmMjJkOTRlZTNiYSJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList(
                "&fSummons a dimensional",
                "&fcage for " + cageDuration + " seconds."
        );
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList(
                "&7&oA dangerous pet created",
                "&7&oby prisoners that",
                "&7&oescaped from the metal cages."
        );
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
        CooldownUtils.registerCooldown(player, new PetCooldown(getID(), getCooldownInSeconds()));
        player.playSound(player.getLocation(), Sound.DIG_SNOW, 1.1f, 3f);
        player.playSound(player.getLocation(), Sound.WITHER_SHOOT, 1.1f, 3f);
        cagePlayer(player);
    }

    /**
     * The floor (y-1) and roof (y+3) get both the inner 2x2 and the outer ring, while y+0 to y+2
     * get bars on the ring only, which leaves the 2x2 open for the player. The list is captured by
     * the timer, so each cage removes only its own blocks.
     */
    public void cagePlayer(Player affected) {
        List<Location> list = new ArrayList<>();
        BukkitScheduler scheduler = Bukkit.getScheduler();
        Location baseLocation = affected.getLocation();
        list.addAll(setInside(baseLocation.clone().add(0, -1, 0), Material.OBSIDIAN));
        list.addAll(setInside(baseLocation.clone().add(0, 3, 0), Material.OBSIDIAN));
        list.addAll(setOutside(baseLocation.clone().add(0, -1, 0), Material.OBSIDIAN));
        list.addAll(setOutside(baseLocation.clone().add(0, 3, 0), Material.OBSIDIAN));
        list.addAll(setOutside(baseLocation.clone().add(0, 0, 0), Material.IRON_FENCE));
        list.addAll(setOutside(baseLocation.clone().add(0, 1, 0), Material.IRON_FENCE));
        list.addAll(setOutside(baseLocation.clone().add(0, 2, 0), Material.IRON_FENCE));
        locations.addAll(list);
        scheduler.scheduleSyncDelayedTask(CrankedPets.getInstance(), (Runnable) new BukkitRunnable() {
            int count = 0;
            public void run() {
                if (count >= cageDuration) {
                    removeBlocks(list);
                    cancel();
                }
                // A player who dies or reaches zero health gets the cage removed early, without
                // waiting for the duration.
                if (affected.getHealth() <= 0 || affected.isDead()) {
                    removeBlocks(list);
                    cancel();
                }
                count++;
            }
        }.runTaskTimer(CrankedPets.getInstance(), 20, 20));
    }

    /**
     * Gives a 2x2 square: the base, x-1, z+1 and both offsets together. For base (10,64,20) that
     * is (10,20), (9,20), (10,21) and (9,21).
     */
    private static List<Location> setInside(Location baseLocation, Material material) {
        List<Location> locs = new ArrayList<>(Arrays.asList(
                baseLocation,
                baseLocation.clone().add(-1, 0, 0),
                baseLocation.clone().add(0, 0, 1),
                baseLocation.clone().add(-1, 0, 1)
        ));
        return setWithLocations(material, locs);
    }

    /**
     * Gives the 12 positions of a 4x4 square, x-2..x+1 by z-1..z+2, leaving out the inner 2x2 from
     * setInside, so the ring fits tightly around it.
     */
    private List<Location> setOutside(Location baseLocation, Material material) {
        List<Location> locs = new ArrayList<>(Arrays.asList(
                baseLocation.clone().add(0, 0, -1),
                baseLocation.clone().add(1, 0, 0),
                baseLocation.clone().add(1, 0, -1),
                baseLocation.clone().add(1, 0, 1),
                baseLocation.clone().add(1, 0, 2),
                baseLocation.clone().add(0, 0, 2),
                baseLocation.clone().add(-1, 0, 2),
                baseLocation.clone().add(-2, 0, 2),
                baseLocation.clone().add(-2, 0, 0),
                baseLocation.clone().add(-2, 0, 1),
                baseLocation.clone().add(-2, 0, -1),
                baseLocation.clone().add(-1, 0, -1)
        ));
        return setWithLocations(material, locs);
    }

    /**
     * Sets each location to air whatever it holds now, then removes it from the shared list and
     * clears its "cage" metadata.
     */
    public void removeBlocks(List<Location> list) {
        for (Location location : list) {
            Block block = location.getBlock();
            if (block != null) {
                block.setType(Material.AIR);
                locations.remove(location);
                location.getBlock().removeMetadata("cage", CrankedPets.getInstance());
            }
        }
    }

    @NotNull
    private static List<Location> setWithLocations(Material material, List<Location> locs) {
        List<Location> filteredLocations = new ArrayList<>();
        for (Location loc : locs) {
            if (loc.getBlock().getType() == Material.AIR) {
                filteredLocations.add(loc);
                loc.getBlock().setType(material);
                loc.getBlock().setMetadata("cage", new FixedMetadataValue(CrankedPets.getInstance(), "cage"));
            }
        }
        return filteredLocations;
    }
}
