package net.selvalor.crankedpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The API other plug-ins call: CrankedPetsAPI and CollarAPI. */
class ApiTest {
    private static final String PETS = "net.selvalor.crankedpets.CrankedPetsAPI";
    private static final String COLLARS = "net.selvalor.crankedpets.CollarAPI";

    @Test
    void petsAreTaggedSkullsResolvedToTheirRegisteredPet(@TempDir Path dir) throws Exception {
        try (TestServer server = new TestServer(dir)) {
            server.run("join Steve op", "Steve /cp pet snowgolem", "give Steve SKULL_ITEM 1 3");
            Player steve = server.server.getPlayer("Steve");
            ItemStack pet = steve.getInventory().getItem(0);

            assertEquals(true, server.call(null, PETS, "isPet", pet));
            assertEquals(false, server.call(null, PETS, "isPet", steve.getInventory().getItem(1)));
            assertEquals(false, server.call(null, PETS, "isPet", (Object) null));
            Object snowGolem = server.call(null, PETS, "getPetFromItem", pet);
            assertEquals("snowgolem", server.call(snowGolem, "net.selvalor.crankedpets.struct.Pet", "getID"));
            assertEquals(true, server.call(null, PETS, "hasPetInInventory", steve, snowGolem));
            server.run("click Steve 0");
            assertEquals(false, server.call(null, PETS, "hasPetInInventory", steve, snowGolem));
        }
    }

    @Test
    void collarsAreTaggedLeashesAndPetsCarryTheirFlag(@TempDir Path dir) throws Exception {
        try (TestServer server = new TestServer(dir)) {
            server.run("join Steve op", "Steve /cp pet cow");
            ItemStack collars = (ItemStack) server.call(null, COLLARS, "buildCollar", 3);
            assertEquals(3, collars.getAmount());
            assertEquals(true, server.call(null, COLLARS, "isPetCollar", collars));
            assertEquals(true, server.call(null, COLLARS, "isPetCollar", server.call(null, COLLARS, "buildLeash")));
            assertEquals(false, server.call(null, COLLARS, "isPetCollar", new ItemStack(Material.LEASH)));

            ItemStack pet = server.server.getPlayer("Steve").getInventory().getItem(0);
            assertEquals(false, server.call(null, COLLARS, "hasPetCollar", pet));
            ItemStack collared = (ItemStack) server.call(null, COLLARS, "addCollarToPet", pet);
            assertEquals(true, server.call(null, COLLARS, "hasPetCollar", collared));
            assertTrue(collared.getItemMeta().getLore().contains("\u00A76\u00A7l*COLLAR*"));
            assertEquals(true, server.call(null, PETS, "isPet", collared), "a collared pet is still a pet");

            ItemStack removed = (ItemStack) server.call(null, COLLARS, "removePetCollarFromItem", collared);
            assertEquals(false, server.call(null, COLLARS, "hasPetCollar", removed));
            assertFalse(removed.getItemMeta().getLore().contains("\u00A76\u00A7l*COLLAR*"));
            assertNotNull(server.call(null, PETS, "getPetFromItem", removed));
        }
    }
}
