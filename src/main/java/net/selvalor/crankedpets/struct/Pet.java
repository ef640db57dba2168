package net.selvalor.crankedpets.struct;

import de.tr7zw.nbtapi.NBTCompound;
import de.tr7zw.nbtapi.NBTItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.selvalor.crankedutils.CrankedUtils;
import net.selvalor.crankedutils.utils.DamageHandler;
import net.selvalor.crankedutils.utils.TimeUtils;
import net.selvalor.crankedutils.utils.items.ItemBuilder;
import net.selvalor.crankedutils.utils.items.SkullUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

public abstract class Pet implements Listener {

    private final DamageHandler damageHandler;

    public Pet() {
        // Read once at construction, so CrankedUtils.instance must be set before any pet is
        // created.
        this.damageHandler = CrankedUtils.instance.getDamageHandler();
    }

    /**
     * @return the name of the pet.
     */
    public abstract String getName();

    /**
     * @return the displayname of the pet.
     */
    public abstract String getDisplayName();

    /**
     * @return the player skull texture of the pet.
     */
    public abstract String getTexture();

    /**
     * @return the perks lore of the pet.
     */
    public abstract List<String> getPerks();

    /**
     * @return the lore of the pet.
     */
    public List<String> getLore() {
        // Defaults to null, not an empty list, so callers must check for null.
        return null;
    }


    /**
     * @return the type of the pet
     */
    public abstract PetType getPetType();

    /**
     * @return the cooldown of this pet in seconds.
     */
    public abstract int getCooldownInSeconds();

    /**
     * The method that is fired when the pet ability should be procced
     * @param player the player that is holding the pet item.
     */
    public abstract void procAbility(Player player);

    /**
     * @return the id of the pet.
     */
    public String getID() {
        // For example, "Iron Golem" becomes "irongolem". Locale.ROOT keeps the lowercasing the
        // same on every server locale.
        return getName().toLowerCase(Locale.ROOT).replace(" ", "");
    }

    /**
     * @return pet item.
     */
    public ItemStack getItem() {
        List<String> lore = new ArrayList<>();
        lore.add(getPetType().getName() + " Pet");
        lore.add("");
        lore.add(this instanceof PassivePet ?  "&e&lPASSIVE" : "&a&lACTIVE");
        lore.addAll(getPerks());
        // Only active pets list a cooldown, since passive pets are never procced.
        if (!(this instanceof PassivePet)) {
            lore.add("");
            lore.add("&f&lCooldown:");
            lore.add("&7" + TimeUtils.formatSeconds(getCooldownInSeconds()));
        }
        lore.add("");
        lore.add("&e&lLevel: " + 100);
        lore.add("&e&lEXP: 0/10100");
        lore.add("&c;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;");
        ItemStack skull = SkullUtils.getSkull(getTexture());
        skull = new ItemBuilder(skull).setName(getDisplayName() + " &7[Level 100]").setLore(lore).colorize().build();
        // The petType tag stores getID(), the same key PetsRegister uses, so an item can be
        // resolved back to its pet.
        NBTItem wrapper = new NBTItem(skull);
        wrapper.setString("cosmicType", "pet");
        NBTCompound cosmicData = wrapper.getOrCreateCompound("cosmicData");
        cosmicData.setString("petType", getID());
        // The tags were written through the wrapper, so its item is returned rather than skull.
        return wrapper.getItem();
    }

    /**
     * @return the default damage handler.
     */
    public DamageHandler getDamageHandler() {
        return this.damageHandler;
    }
}
