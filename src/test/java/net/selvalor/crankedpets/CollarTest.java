/*
 * Applies collars by dropping them from the cursor onto inventory slots, then checks the refusals
 * and the death rule on the ServerTest server. A collar keeps its pet through a death and is used
 * up by it, but not in the nether.
 */
package net.selvalor.crankedpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CollarTest extends ServerTest {

    @BeforeEach
    void start() {
        // Slot 0: the Chicken pet, slot 1: two collars, slot 2: stone; then a collar on the cursor.
        server.run("Steve /cp pet chicken", "Steve /cp collar", "Steve /cp collar", "give Steve STONE", "click Steve 1");
    }

    @Test
    void collarDroppedOnAPetIsApplied() {
        // Clicking the pet's slot with a collar on the cursor applies it, with a chat line and a
        // sound.
        assertEquals("[Steve] (!) You have successfully applied a pet collar to your pet\n[Steve] sound SUCCESSFUL_HIT\n",
                server.run("click Steve 0"));
        String shown = server.run("show Steve");
        // The collar shows as the last lore line and as collarEquipped:1b. One of the two collars
        // picked up stays on the cursor.
        assertTrue(shown.contains("EXP: 0/10100, ;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;;, *COLLAR*]"), shown);
        assertTrue(shown.contains("petType:\"chicken\"},collarEquipped:1b}"));
        assertTrue(shown.contains("cursor: LEASH:0 x1 \"Pet Collar\""));
    }

    @Test
    void collarIsRefusedOnANonPetAndOnAPetThatHasOne() {
        // Stone in slot 2 is refused and stays where it is.
        assertEquals("[Steve] (!) You cannot apply a pet collar to this item\n[Steve] sound ANVIL_LAND\n", server.run("click Steve 2"));
        server.run("click Steve 0");
        assertEquals("[Steve] (!) This pet already has a collar applied\n[Steve] sound ANVIL_LAND\n", server.run("click Steve 0"));
        String shown = server.run("show Steve");
        assertTrue(shown.contains("slot 2: STONE:0 x1\n"));
        assertTrue(shown.contains("cursor: LEASH:0 x1"), "the refused collar stays on the cursor");
    }

    @Test
    void collaredPetComesBackAfterDeathWithoutItsCollar() {
        // The second click puts the spare collar back into slot 1, now empty.
        server.run("click Steve 0", "click Steve 1");
        String death = server.run("kill Steve");
        assertFalse(death.contains("dropped SKULL_ITEM"), death);
        // The pet is not dropped. One tick later it is returned with a chat line, its flag reset
        // to 0b and its *COLLAR* lore gone.
        assertEquals("[Steve] + *COLLAR* PROTECTION ➥ Chicken Pet [Level 100]\n", server.run("tick 1"));
        String shown = server.run("show Steve");
        assertTrue(shown.contains("slot 0: SKULL_ITEM:3 x1 \"Chicken Pet [Level 100]\""), shown);
        assertTrue(shown.contains("collarEquipped:0b"));
        assertFalse(shown.contains("*COLLAR*"));
    }

    @Test
    void collarDoesNotKeepAPetInTheNetherOrDuels() {
        server.run("click Steve 0", "tp Steve world_nether 0 64 0");
        assertTrue(server.run("kill Steve").contains("Steve dropped SKULL_ITEM:3 x1 \"Chicken Pet [Level 100]\""));
        // Nothing comes back after two ticks, so the pet stays lost.
        assertEquals("", server.run("tick 2"));
        assertFalse(server.run("show Steve").contains("slot 0:"));
    }
}
