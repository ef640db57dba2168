package net.selvalor.crankedpets.pets;

import java.util.Arrays;
import java.util.List;

import net.selvalor.crankedmasks.CrankedMasks;
import net.selvalor.crankedmasks.CrankedMasksAPI;
import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.struct.PassivePet;
import net.selvalor.crankedpets.struct.Pet;
import net.selvalor.crankedpets.struct.PetType;
import net.selvalor.crankedpets.struct.annotations.ConfigValue;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * Passive pet whose effect lives in the damage listener, not in passiveAbility. It only works if
 * registered as a Listener.
 */
public class KrakenPet extends Pet implements PassivePet, Listener {

    /**
     * No initializer, so this is 0 until a value is assigned to it.
     */
    @ConfigValue
    private int outgoingDamageWhileInWater;

    @Override
    public String getName() {
        return "Kraken";
    }

    @Override
    public String getDisplayName() {
        return "&b&lKraken Pet";
    }

    @Override
    public String getTexture() {
        return "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvOTUzMGQyMDY1MWFhMzhjMGU4MmMyZGFmYzM1MDQ0NDNjYzZhNGI5ZTZlZWQxNDViNmVkY2U5OTQ3OWNlODQ4ZiJ9fX0=";
    }

    @Override
    public List<String> getPerks() {
        return Arrays.asList(
                "&fDeal more outgoing damage",
                "&fwhile submerged in water"
        );
    }

    @Override
    public List<String> getLore() {
        return Arrays.asList(
                "&7&oA legendary sea monster",
                "&7&oin the form of a pocket",
                "&7&osized inventory pet."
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

    }

    @Override
    public void disablePassiveAbility(Player player) {

    }

    /**
     * Membership comes from the stored passive list, which only changes when scanPlayerInventory
     * runs. contains relies on Pet equality with this instance.
     */
    @EventHandler
    public void moreDamage(EntityDamageByEntityEvent event) {
        // check if the outgoing player is null
        if (event.getDamager() == null) return;
        // or if the damagee is null
        if (event.getEntity() == null) return;
        // if they're not a player return
        if (!(event.getDamager() instanceof Player)) return;
        // cast them to a player
        Player damager = (Player) event.getDamager();
        // if they don't have the pet in their passive pet list,
        // ignore it
        if (!CrankedPets.getInstance().getPassivePetManager().getPassivePets(damager).contains(this)) return;

        // if damagee is a player, and they have the leviathan
        // mask equipped, return.
        if (event.getEntity() instanceof Player) {
            // A victim wearing the leviathan mask receives no bonus damage.
            Player victim = (Player) event.getEntity();
            if (CrankedMasksAPI.hasMaskEquipped(victim, CrankedMasks.getInstance().getMasksRegister().getMaskFromID("leviathan"))) return;
        }
        // if the outgoer is in water, add extra damage
        if (damager.getLocation().getBlock().isLiquid()) {
            // Bonus is tagged "KrakenPet" in the damage handler.
            super.getDamageHandler().increaseDamage(outgoingDamageWhileInWater, event, "KrakenPet");
        }
    }
}
