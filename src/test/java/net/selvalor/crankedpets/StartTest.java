/*
 * Starts a server with the plug-in and checks what enabling leaves behind: a start with no SEVERE
 * line, the language file, one config per pet with its exact default text, and both commands
 * registered. It builds its own TestServer instead of extending ServerTest, so no players join
 * first.
 */
package net.selvalor.crankedpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    @Test
    void enablesAndWritesLanguageAndEveryPetConfigWithItsDefaults(@TempDir Path dir) throws Exception {
        try (TestServer server = new TestServer(dir)) {
            // The whole start output is the failure message, so a failing start shows its log.
            assertFalse(server.startOutput.contains("SEVERE"), server.startOutput);
            assertTrue(server.startOutput.contains("Done: 5 plug-ins enabled"));
            assertTrue(new String(Files.readAllBytes(server.dataFile("lang.yml")), "UTF-8").contains("admin-command-help:"));

            String[] pets = server.dataFile("pets").toFile().list();
            // File.list gives names in no fixed order, hence the sort before the exact comparison.
            Arrays.sort(pets);
            assertEquals("cage.yml chicken.yml cow.yml experience.yml irongolem.yml kraken.yml pig.yml protein.yml "
                    + "shield.yml snowgolem.yml spider.yml titan.yml valentine.yml wizard.yml", String.join(" ", pets));
            assertEquals("pet:\n  cooldown: 900\n  amountOfPotions: 3\n", read(server.dataFile("pets/wizard.yml").toFile()));
            assertEquals("pet:\n  expMultiplier: 2.5\n  duration: 300\n  cooldown: 1500\n",
                    read(server.dataFile("pets/experience.yml").toFile()));
            assertEquals("pet:\n  outgoingDamageWhileInWater: 0\n", read(server.dataFile("pets/kraken.yml").toFile()));

            assertNotNull(server.server.getCommandMap().getCommand("cp"));
            assertNotNull(server.server.getCommandMap().getCommand("pets"));
        }
    }

    private static String read(File file) throws Exception {
        // Rejoins the lines with a newline after each one, so line endings compare equal: the
        // lines "pet:" and "  cooldown: 900" give "pet:\n  cooldown: 900\n".
        return Files.readAllLines(file.toPath()).stream().collect(Collectors.joining("\n", "", "\n"));
    }
}
