/*
 * Checks using the shield pet by sending console lines and comparing the exact printed text, with
 * Steve given the pet before each test. JUnit runs the inherited setup that joins Steve and Alex
 * before start, so the pet command finds Steve online.
 */
package net.selvalor.crankedpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PetUseTest extends ServerTest {

    @BeforeEach
    void start() {
        server.run("Steve /cp pet shield");
    }

    @Test
    void activePetAbilityThenCooldownUntilItRunsOut() {
        assertEquals("[Steve] Pets ➥ You have used your Shield Pet!\n[Steve] sound SUCCESSFUL_HIT\n", server.run("use Steve"));
        assertTrue(server.run("show Steve").contains("effect DAMAGE_RESISTANCE 1 (10s left)"));

        server.run("tick 100");
        // 100 ticks are 5 seconds at 20 ticks a second, so this text implies a 900-second
        // cooldown: 900 - 5 = 895 seconds, shown as 14m 55s.
        assertEquals("[Steve] (!) Your Shield Pet is on cooldown for 14m 55s\n[Steve] sound ANVIL_LAND\n", server.run("use Steve"));

        // 100 + 17900 = 18000 ticks, exactly 900 seconds, so the cooldown has just run out.
        server.run("tick 17900");
        assertTrue(server.run("use Steve").contains("You have used your Shield Pet!"));
    }

    @Test
    void refusedWhereThereIsNoPvp() {
        // Expecting only the refusal also requires the pvp line itself to print nothing.
        assertEquals("[Steve] (!) You cannot use pets where PvP is disabled\n", server.run("pvp world off", "use Steve"));
        assertFalse(server.run("show Steve").contains("effect DAMAGE"));
        // No ticks pass here, so this succeeds only if the refused use started no cooldown.
        assertTrue(server.run("pvp world on", "use Steve").contains("You have used your Shield Pet!"));
    }

    @Test
    void cancelledPetUseEventStopsTheAbility() {
        server.server.getPluginManager().registerEvents(new CancelPetUse(), server.plugin());
        // A cancelled use prints nothing at all, not even the sound line.
        assertEquals("", server.run("use Steve"));
        assertFalse(server.run("show Steve").contains("effect DAMAGE"));
    }

    @Test
    void passivePetOnlySaysItIsPassive() {
        server.run("Steve /cp pet chicken");
        // PvP is off here, so the passive message must be chosen ahead of the PvP refusal.
        assertEquals("[Steve] (!) This pet is passive: keep it in your inventory to receive its effect\n",
                server.run("pvp world off", "use Steve 1"));
    }

    /** Another plug-in's listener. */
    public static class CancelPetUse implements Listener {
        @EventHandler
        public void onEvent(Event event) {
            // Matching the simple name spares the test a compile-time reference to the plug-in's
            // event class; the cast needs that event to be Cancellable.
            if (event.getClass().getSimpleName().equals("PetUseEvent")) ((Cancellable) event).setCancelled(true);
        }
    }
}
