/*
 * Checks the /cp admin command on the ServerTest server, where Steve may use it and Alex gets the
 * permission message. The tests cover help, giving pets and collars to oneself or a named player,
 * refusing unknown ids, and reload.
 */
package net.selvalor.crankedpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class AdminCommandTest extends ServerTest {

    @Test
    void helpIsForAdminsOnly() {
        assertEquals("[Steve] Cranked Pets - Admin commands\n[Steve] /cp pet <pet> [player] - Give a pet\n"
                + "[Steve] /cp leash [player] - Give a pet collar (also /cp collar)\n"
                + "[Steve] /cp reload - Reload the messages and pet configs\n", server.run("Steve /cp"));
        assertEquals("[Alex] You don't have permission to execute this command!\n", server.run("Alex /cp"));
        assertEquals("[Alex] You don't have permission to execute this command!\n", server.run("Alex /cp pet pig"));
    }

    @Test
    void petGoesToTheSenderOrTheNamedPlayer() {
        server.run("Steve /cp pet irongolem", "Steve /cp pet pig Alex");
        assertTrue(server.run("show Steve").contains("slot 0: SKULL_ITEM:3 x1 \"Iron Golem Pet [Level 100]\""));
        String alex = server.run("show Alex");
        assertTrue(alex.contains("slot 0: SKULL_ITEM:3 x1 \"Pig Pet [Level 100]\" lore=[Rare Pet, , PASSIVE,"), alex);
        // The item carries its pet id in the NBT tags cosmicType and petType.
        assertTrue(alex.contains("cosmicType:\"pet\",cosmicData:{petType:\"pig\"}"), alex);
    }

    @Test
    void unknownPetIsRefused() {
        assertEquals("[Steve] (!) That pet does not exist\n", server.run("Steve /cp pet nosuchpet"));
        // The refusal leaves the inventory empty.
        assertFalse(server.run("show Steve").contains("slot 0:"));
    }

    @Test
    void collarGoesToTheSenderOrTheNamedPlayer() {
        // leash and collar are the same subcommand, and the second form takes a player name.
        server.run("Steve /cp leash", "Steve /cp collar Alex");
        assertTrue(server.run("show Steve").contains("slot 0: LEASH:0 x1 \"Pet Collar\" lore=[Drag n' Drop this collar onto,"));
        // A collar is marked by the crankedCustomItem NBT tag.
        assertTrue(server.run("show Alex").contains("nbt={crankedCustomItem:\"petCollar\"}"));
    }

    @Test
    void reloadReadsEditedMessagesAndPetValuesIntoTheSamePets() throws Exception {
        // Both files are edited before the reload. lang.yml is the copy written to the data folder
        // when the plug-in started.
        write("pets/wizard.yml", "pet:\n  cooldown: 900\n  amountOfPotions: 5\n");
        write("lang.yml", new String(Files.readAllBytes(server.dataFile("lang.yml")), StandardCharsets.UTF_8)
                .replace("You have used your %pet%", "Used: %pet%"));

        String reload = server.run("Steve /cp reload");
        // The reload time varies, so only its digits are matched with \d+.
        assertTrue(reload.matches("\\[Steve] \\(!\\) Reloading Cranked Pets...\n\\[Steve] \\(!\\) Reloaded Cranked Pets in \\d+ms\n"), reload);

        server.run("Steve /cp pet wizard");
        // A wizard given after the reload shows the new amountOfPotions in its lore. It gives five
        // potions, filling slots 1 to 5 after the pet in slot 0.
        assertTrue(server.run("show Steve").contains("Give yourself 5 instant"));
        assertTrue(server.run("use Steve 0").contains("[Steve] Pets ➥ Used: Wizard Pet!"));
        assertTrue(server.run("show Steve").contains("slot 5: POTION:16421 x1"));
    }

    private void write(String name, String text) throws Exception {
        Files.write(server.dataFile(name), text.getBytes(StandardCharsets.UTF_8));
    }
}
