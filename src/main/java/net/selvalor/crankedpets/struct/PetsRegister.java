package net.selvalor.crankedpets.struct;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.selvalor.crankedpets.CrankedPets;
import net.selvalor.crankedpets.pets.CagePet;
import net.selvalor.crankedpets.pets.ChickenPet;
import net.selvalor.crankedpets.pets.CowPet;
import net.selvalor.crankedpets.pets.ExperiencePet;
import net.selvalor.crankedpets.pets.IronGolemPet;
import net.selvalor.crankedpets.pets.KrakenPet;
import net.selvalor.crankedpets.pets.PigPet;
import net.selvalor.crankedpets.pets.ProteinPet;
import net.selvalor.crankedpets.pets.ShieldPet;
import net.selvalor.crankedpets.pets.SnowGolemPet;
import net.selvalor.crankedpets.pets.SpiderPet;
import net.selvalor.crankedpets.pets.TitanPet;
import net.selvalor.crankedpets.pets.ValentinePet;
import net.selvalor.crankedpets.pets.WizardPet;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;

public class PetsRegister {

    private static PetsRegister instance;
    private final Map<String, Pet> pets;

    public PetsRegister() {
        // Each construction replaces the static instance, so getInstance returns the latest
        // register, or null before one exists.
        instance = this;
        this.pets = new HashMap<>();
    }

    /**
     * Initialize all pets.
     */
    public void initialize() {
        // Creates fresh pet objects on every call, so a reload replaces the instances held in the
        // map.
        registerAll(
                new ChickenPet(), new CowPet(), new ExperiencePet(),
                new IronGolemPet(), new KrakenPet(), new SpiderPet(),
                new ValentinePet(), new WizardPet(), new ProteinPet(),
                new TitanPet(), new SnowGolemPet(), new CagePet(), new ShieldPet(),
                new PigPet()
        );
    }


    /**
     * Register all pets to the register.
     * @param pets the pets that should get registered.
     */
    public void registerAll(Pet... pets) {
        for (Pet pet : pets) {
            register(pet);
        }
    }


    /**
     * Register a pet to the register.
     * @param pet the pet that should get registered.
     */
    public void register(Pet pet)  {
        try {
            // The map is keyed by getID(), so a later pet with the same ID overwrites the earlier
            // one. The put runs before event registration, so a pet stays mapped even if that
            // registration throws.
            this.pets.put(pet.getID(), pet);
            CrankedPets.getInstance().getServer().getPluginManager().registerEvents(pet, CrankedPets.getInstance());
        } catch (Exception e) {
            Bukkit.getLogger().warning("Failed to register pet " + pet.getID());
            System.out.println(e.getMessage());
        }
    }

    /**
     * Unregisters all pets from the pet register.
     */
    public void unregisterAll() {
        // The listeners registered in register are unregistered with the pets.
        this.pets.values().forEach(HandlerList::unregisterAll);
        this.pets.clear();
    }

    /**
     * Unregisters a certain pet from the pet register.
     */
    public void unregister(Pet pet)  {
        // Removes whichever pet is stored under this ID, even if it is a different object.
        this.pets.remove(pet.getID());
    }

    /**
     * Reload all pets from the pet register.
     */
    public void reload() {
        unregisterAll();
        initialize();
    }

    /**
     * A null or empty name throws instead of returning false.
     */
    public boolean isPet(String name) {
        return getPetFromID(name) != null;
    }

    /**
     * @param ID the id of the pet.
     * @return the pet which corresponds to the id.
     */
    public Pet getPetFromID(String ID) {
        Validate.notNull(ID);
        Validate.notEmpty(ID);
        // Only lowercases, without removing spaces, so "Iron Golem" does not match here; use
        // getPetFromName for display names.
        return pets.get(ID.toLowerCase());
    }


    /**
     * @param name the name of the pet.
     * @return the pet which corresponds to the name.
     */
    public Pet getPetFromName(String name) {
        Validate.notNull(name);
        Validate.notEmpty(name);
        name = getPetIDFromName(name);
        return pets.get(name.toLowerCase());
    }

    /**
     * Generates a no resource heavy pet identifier from a name.
     * @param name the name of a pet
     * @return a pet identifier.
     */
    public String getPetIDFromName(String name) {
        // Same result as Pet.getID(), for example "Iron Golem" becomes "irongolem".
        return name
                .replace(" ", "")
                .toLowerCase(Locale.ROOT);
    }

    /**
     * @return an unmodifiable collection of pets.
     */
    public Collection<Pet> getPets() {
        // A live read-only view, so later registrations show up in it.
        return Collections.unmodifiableCollection(pets.values());
    }


    /**
     * @return an instance of this class.
     */
    public static PetsRegister getInstance() {
        return instance;
    }
}
