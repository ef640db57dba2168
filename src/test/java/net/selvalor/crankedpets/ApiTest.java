/*
 * Exercises the public API from outside the plug-in, each test on its own TestServer in a
 * temporary folder that try-with-resources closes. The first test compiles EXAMPLE against the
 * server jar and the built CrankedPets jar, packs it with a plugin.yml as a second plug-in, and
 * lets it react to a pet use. The others call CrankedPetsAPI, CollarAPI and PetsRegister by class
 * and method name through server.call.
 */
package net.selvalor.crankedpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The API other plug-ins call: CrankedPetsAPI, CollarAPI and PetUseEvent. */
class ApiTest {
    private static final String PETS = "net.selvalor.crankedpets.CrankedPetsAPI";
    private static final String COLLARS = "net.selvalor.crankedpets.CollarAPI";
    private static final String REGISTER = "net.selvalor.crankedpets.struct.PetsRegister";
    /**
     * The listener logs the pet id and three API checks. It then cancels the PetUseEvent so the
     * test can see that the pet's effect is not applied.
     */
    private static final String EXAMPLE = "package example;\n"
            + "import net.selvalor.crankedpets.*;\n"
            + "import net.selvalor.crankedpets.events.PetUseEvent;\n"
            + "public class ApiExample extends org.bukkit.plugin.java.JavaPlugin implements org.bukkit.event.Listener {\n"
            + "  public void onEnable() { getServer().getPluginManager().registerEvents(this, this); }\n"
            + "  @org.bukkit.event.EventHandler public void onUse(PetUseEvent event) {\n"
            + "    org.bukkit.inventory.ItemStack item = event.getInteracteEvent().getItem();\n"
            + "    getLogger().info(CrankedPetsAPI.getPetFromItem(item).getID() + \" \" + CrankedPetsAPI.hasPetInInventory(event.getPlayer(), event.getPet())\n"
            + "        + \" \" + CollarAPI.hasPetCollar(CollarAPI.addCollarToPet(item)) + \" \" + CollarAPI.isPetCollar(CollarAPI.buildCollar(3)));\n"
            + "    event.setCancelled(true);\n"
            + "  }\n"
            + "}\n";

    @Test
    void anotherPluginThatDependsOnCrankedPetsUsesItsApiAndCancelsPetUse(@TempDir Path dir) throws Exception {
        Path source = Files.createDirectories(dir.resolve("src/example")).resolve("ApiExample.java");
        Files.write(source, EXAMPLE.getBytes(StandardCharsets.UTF_8));
        // Finds the server jar through CraftServer's code source, so javac gets the Bukkit API on
        // its classpath.
        String serverJar = new File(CraftServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        // Needs a JDK, since ToolProvider gives no compiler on a plain runtime. It also needs
        // target/CrankedPets.jar already built, relative to the working directory. A result of 0
        // means the compile succeeded, and --release 8 targets Java 8.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "--release", "8", "-d", dir.resolve("classes").toString(),
                "-cp", serverJar + File.pathSeparator + "target/CrankedPets.jar", source.toString()));
        try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(Files.createDirectories(dir.resolve("plugins")).resolve("ApiExample.jar")))) {
            jar.putNextEntry(new ZipEntry("plugin.yml"));
            // depend: [CrankedPets] makes the server enable CrankedPets first, which the start
            // output check below relies on.
            jar.write("name: ApiExample\nmain: example.ApiExample\ndepend: [CrankedPets]\n".getBytes(StandardCharsets.UTF_8));
            jar.putNextEntry(new ZipEntry("example/ApiExample.class"));
            jar.write(Files.readAllBytes(dir.resolve("classes/example/ApiExample.class")));
        }
        try (TestServer server = new TestServer(dir)) {
            assertTrue(server.startOutput.contains("Enabling CrankedPets\n[INFO] [Server] Enabling ApiExample\nDone"), server.startOutput);
            server.run("join Steve op", "Steve /cp pet shield");
            // The logged line reads: pet id shield, the pet is in the inventory, a collar added to
            // it is detected, and a built collar stack counts as a collar.
            assertEquals("[INFO] [ApiExample] shield true true true\n", server.run("use Steve"));
            // Because the listener cancelled the event, the shield gives no resistance.
            assertFalse(server.run("show Steve").contains("DAMAGE_RESISTANCE"));
        }
    }

    @Test
    void petsAreTaggedSkullsResolvedToTheirRegisteredPet(@TempDir Path dir) throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // Slot 0 holds the pet and slot 1 a plain skull of the same item and data without the
            // pet tags.
            server.run("join Steve op", "Steve /cp pet snowgolem", "give Steve SKULL_ITEM 1 3");
            Player steve = server.server.getPlayer("Steve");
            ItemStack pet = steve.getInventory().getItem(0);

            assertEquals(true, server.call(null, PETS, "isPet", pet));
            assertEquals(false, server.call(null, PETS, "isPet", steve.getInventory().getItem(1)));
            // The cast passes null as the single argument rather than as the whole argument array.
            assertEquals(false, server.call(null, PETS, "isPet", (Object) null));
            Object snowGolem = server.call(null, PETS, "getPetFromItem", pet);
            assertEquals("snowgolem", server.call(snowGolem, "net.selvalor.crankedpets.struct.Pet", "getID"));
            assertEquals(true, server.call(null, PETS, "hasPetInInventory", steve, snowGolem));
            // Clicking slot 0 moves the pet onto the cursor, where hasPetInInventory no longer
            // finds it.
            server.run("click Steve 0");
            assertEquals(false, server.call(null, PETS, "hasPetInInventory", steve, snowGolem));

            // Puts the pet back in slot 0 before the snow golem is unregistered.
            server.run("click Steve 0");
            Object register = server.call(null, REGISTER, "getInstance");
            server.call(register, REGISTER, "unregister", snowGolem);
            // Steve holds no cow pet, so this is false.
            assertEquals(false, server.call(null, PETS, "hasPetInInventory", steve, server.call(register, REGISTER, "getPetFromID", "cow")));
            // With its type unregistered, the snow golem item in slot 0 gives no reply at all when
            // used.
            assertEquals("", server.run("use Steve 0"), "a pet whose type is no longer registered does nothing");
        }
    }

    @Test
    void collarsAreTaggedLeashesAndPetsCarryTheirFlag(@TempDir Path dir) throws Exception {
        try (TestServer server = new TestServer(dir)) {
            server.run("join Steve op", "Steve /cp pet cow");
            ItemStack collars = (ItemStack) server.call(null, COLLARS, "buildCollar", 3);
            // buildCollar's argument is the stack size.
            assertEquals(3, collars.getAmount());
            assertEquals(true, server.call(null, COLLARS, "isPetCollar", collars));
            assertEquals(true, server.call(null, COLLARS, "isPetCollar", server.call(null, COLLARS, "buildLeash")));
            // A plain leash without the collar tag is not a collar.
            assertEquals(false, server.call(null, COLLARS, "isPetCollar", new ItemStack(Material.LEASH)));

            ItemStack pet = server.server.getPlayer("Steve").getInventory().getItem(0);
            assertEquals(false, server.call(null, COLLARS, "hasPetCollar", pet));
            ItemStack collared = (ItemStack) server.call(null, COLLARS, "addCollarToPet", pet);
            assertEquals(true, server.call(null, COLLARS, "hasPetCollar", collared));
            // Adding the collar appends a coloured *COLLAR* lore line.
            assertTrue(collared.getItemMeta().getLore().contains("\u00A76\u00A7l*COLLAR*"));
            assertEquals(true, server.call(null, PETS, "isPet", collared), "a collared pet is still a pet");

            // Removing the collar clears the flag and that lore line, and the item still resolves
            // to its pet.
            ItemStack removed = (ItemStack) server.call(null, COLLARS, "removePetCollarFromItem", collared);
            assertEquals(false, server.call(null, COLLARS, "hasPetCollar", removed));
            assertFalse(removed.getItemMeta().getLore().contains("\u00A76\u00A7l*COLLAR*"));
            assertNotNull(server.call(null, PETS, "getPetFromItem", removed));
        }
    }
}
