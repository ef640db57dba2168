/*
 * Checks pets whose effects work while they are carried, without being used, on the ServerTest
 * server.
 */
package net.selvalor.crankedpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class PassivePetTest extends ServerTest {

    @Test
    void chickenAndPigEffectsLastWhileCarried() {
        // The chicken lands in slot 0 and the pig in slot 1. 80 ticks give the carried pets time
        // to apply their effects.
        server.run("Steve /cp pet chicken", "Steve /cp pet pig", "tick 80");
        String carried = server.run("show Steve");
        assertTrue(carried.contains("effect SPEED 4\n"), carried);
        assertTrue(carried.contains("effect SATURATION 1"), carried);

        // Moving the chicken to the cursor ends SPEED within 20 ticks while SATURATION stays. So
        // the speed comes from the chicken, and a pet on the cursor is not counted as carried.
        server.run("click Steve 0", "tick 20");
        String dropped = server.run("show Steve");
        assertFalse(dropped.contains("SPEED"), dropped);
        assertTrue(dropped.contains("SATURATION"));
    }

    @Test
    void krakenAddsItsConfiguredDamageInWater() throws Exception {
        Files.write(server.dataFile("pets/kraken.yml"), "pet:\n  outgoingDamageWhileInWater: 20\n".getBytes(StandardCharsets.UTF_8));
        server.run("Steve /cp reload", "Steve /cp pet kraken", "tick 60");
        assertEquals("Steve hits Alex for 5.0\n", server.run("hit Steve Alex"));
        // Water at the attacker's block makes the configured 20 raise the hit from 5.0 to 6.0.
        // Hits taken stay 5.0.
        assertEquals("world 0 64 0 WATER\nSteve hits Alex for 6.0\n", server.run("block world 0 64 0 WATER", "hit Steve Alex"));
        assertEquals("Alex hits Steve for 5.0\n", server.run("hit Alex Steve"));
    }

    @Test
    void cowCancelsNegativeEffectsOnly() {
        server.run("Steve /cp pet cow", "effect Steve POISON 1 10", "effect Steve SPEED 1 10");
        String withCow = server.run("show Steve");
        assertFalse(withCow.contains("POISON"), withCow);
        // POISON is removed at once while SPEED stays. Alex, who holds no cow, keeps WITHER.
        assertTrue(withCow.contains("effect SPEED 1"));

        server.run("effect Alex WITHER 2 10");
        assertTrue(server.run("show Alex").contains("effect WITHER 2 (10s left)"));
    }
}
