/*
 * Opens the /pets menu on its own TestServer, where Steve is op and Alex is not, and walks from
 * the tier menu into a tier and back. The show output indents menu slots by four spaces and
 * inventory slots by two, which the slot-0 checks rely on.
 */
package net.selvalor.crankedpets;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuTest {

    @Test
    void tiersShowTheirPetsAndAnAdminsClickGivesOne(@TempDir Path dir) throws Exception {
        try (TestServer server = new TestServer(dir)) {
            server.run("join Steve op", "join Alex");
            assertTrue(server.run("Steve /pets").contains("[Steve] sound CHEST_OPEN"));
            String main = server.run("show Steve");
            // The main menu has one glass pane per tier, in slots 2, 4 and 6.
            assertTrue(main.contains("menu \"Cranked Pets\":\n    slot 2: STAINED_GLASS_PANE:3 x1 \"Rare Pets\""), main);
            assertTrue(main.contains("slot 4: STAINED_GLASS_PANE:4 x1 \"Mythic Pets\""));
            assertTrue(main.contains("slot 6: STAINED_GLASS_PANE:14 x1 \"Cursed Pets\""));

            server.run("click Steve 6");
            String cursed = server.run("show Steve");
            assertTrue(cursed.contains("menu \"CURSED Pets\":"), cursed);
            for (String pet : new String[]{"Cow", "Wizard", "Titan", "Cage"}) {
                assertTrue(cursed.contains("\"" + pet + " Pet [Level 100]\""), pet);
            }
            assertFalse(cursed.contains("Chicken Pet"));
            assertTrue(cursed.contains("slot 8: ARROW:0 x1 \"Go Back\""));

            // As op, clicking the first pet in the tier adds it to the inventory while the click
            // is cancelled, so nothing sits on the cursor.
            server.run("click Steve 0");
            String given = server.run("show Steve");
            assertTrue(given.contains("\n  slot 0: SKULL_ITEM:3 x1"), given);
            assertFalse(given.contains("cursor:"), "the click is cancelled");

            server.run("click Steve 8");
            assertTrue(server.run("show Steve").contains("menu \"Cranked Pets\":"));

            server.run("Alex /pets", "click Alex 2", "click Alex 0");
            String alex = server.run("show Alex");
            assertTrue(alex.contains("menu \"RARE Pets\":"));
            // Without op the same click gives nothing.
            assertFalse(alex.contains("\n  slot 0:"), "only admins are given a pet");
        }
    }
}
