/*
 * Gives a pet by admin command, uses it from slot 0 and checks its effect through the text the
 * ServerTest server returns: block states, potion effects with time left, inventory slots and
 * damage lines. Unchanged hits are 5.0. Durations are measured in ticks at 20 per second, so 140
 * ticks is seven seconds.
 */
package net.selvalor.crankedpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AbilityTest extends ServerTest {

    @BeforeEach
    void start() {
        // The block checks treat world 0 64 0 as the user's spot. Alex, three blocks away, is
        // inside the area pets' range, and Far, 30 blocks away, shows where it ends.
        server.run("tp Alex world 3 64 0", "join Far", "tp Far world 30 64 0");
    }

    /** Gives Steve the pet in slot 0 and uses it. */
    private String use(String pet) {
        return server.run("Steve /cp pet " + pet, "use Steve 0");
    }

    @Test
    void cageBuildsObsidianAndIronBarsThatGoAway() throws Exception {
        assertTrue(use("cage").contains("You have used your Cage Pet!"));
        // Bars go beside the user and obsidian three blocks up, each tagged with cage metadata,
        // while the user's own block stays air.
        assertEquals("world 1 64 0 IRON_FENCE metadata=[cage]\nworld 0 67 0 OBSIDIAN metadata=[cage]\nworld 0 64 0 AIR\n",
                server.run("block world 1 64 0", "block world 0 67 0", "block world 0 64 0"));
        assertEquals("world 0 63 0 GRASS\n", server.run("block world 0 63 0"), "only air is replaced");
        // 160 ticks, eight seconds, are enough for the default cage to be removed.
        server.run("tick 160");
        assertEquals("world 1 64 0 AIR\nworld 0 67 0 AIR\n", server.run("block world 1 64 0", "block world 0 67 0"));

        // After the reload, 3000 ticks let the cooldown from the first use run out.
        Files.write(server.dataFile("pets/cage.yml"), "pet:\n  cageDuration: 2\n".getBytes(StandardCharsets.UTF_8));
        server.run("Steve /cp reload", "tick 3000", "use Steve 0");
        // With cageDuration 2 the bars are gone within 60 ticks.
        assertEquals("world 1 64 0 IRON_FENCE metadata=[cage]\nworld 1 64 0 AIR\n", server.run("block world 1 64 0", "tick 60", "block world 1 64 0"));
    }

    @Test
    void experienceListsThePlayerWithTheMultiplierUntilItExpires() throws Exception {
        use("experience");
        // The plug-in's classes are reached by name: PetsRegister.getInstance, then the registered
        // experience pet.
        Object pet = server.call(server.call(null, "net.selvalor.crankedpets.struct.PetsRegister", "getInstance"),
                "net.selvalor.crankedpets.struct.PetsRegister", "getPetFromID", "experience");
        String type = "net.selvalor.crankedpets.pets.ExperiencePet";
        assertEquals(2.5, server.call(pet, type, "getExpMultiplier"));
        assertEquals("[" + server.server.getPlayer("Steve").getUniqueId() + "]", server.call(pet, type, "getPlayersUsingExpPet").toString());
        // 6000 ticks are five minutes. Expiry both messages the user and empties the UUID list.
        assertEquals("[Steve] Pets ➥ Your experience pet ability has EXPIRED!\n", server.run("tick 6000"));
        assertEquals("[]", server.call(pet, type, "getPlayersUsingExpPet").toString());
    }

    @Test
    void ironGolemGivesAbsorption() {
        use("irongolem");
        assertTrue(server.run("show Steve").contains("effect ABSORPTION 5 (10s left)"));
    }

    @Test
    void proteinGivesStrengthToTheOwnerAndAlliesWithinEightBlocks() {
        // All three share a faction, so Far is left out only by distance.
        server.run("meta Steve faction red", "meta Alex faction red", "meta Far faction red");
        use("protein");
        assertTrue(server.run("show Steve").contains("effect INCREASE_DAMAGE 3 (4s left)"));
        assertTrue(server.run("show Alex").contains("effect INCREASE_DAMAGE 3 (4s left)"));
        assertFalse(server.run("show Far").contains("INCREASE_DAMAGE"));
    }

    @Test
    void shieldGivesResistanceForTenSeconds() {
        use("shield");
        // 199 ticks leave one second of the ten, and the 200th tick ends the effect.
        assertTrue(server.run("tick 199", "show Steve").contains("effect DAMAGE_RESISTANCE 1 (1s left)"));
        assertFalse(server.run("tick 1", "show Steve").contains("DAMAGE_RESISTANCE"));
    }

    @Test
    void snowGolemCancelsHitsBothWaysForSevenSeconds() {
        use("snowgolem");
        // The attacker gets the message and the hit is cancelled. 140 ticks later a normal 5.0 hit
        // lands.
        assertEquals("[Alex] Snow Golem ➥ No damage was dealt due to the Snow Golem Pet\nAlex's hit on Steve was cancelled\n",
                server.run("hit Alex Steve"));
        assertTrue(server.run("hit Steve Alex").contains("Steve's hit on Alex was cancelled"));
        assertEquals("Alex hits Steve for 5.0\n", server.run("tick 140", "hit Alex Steve"));
    }

    @Test
    void spiderWebsNearbyEnemiesForFiveSeconds() {
        use("spider");
        assertEquals("world 3 64 0 WEB\nworld 30 64 0 AIR\nworld 0 64 0 AIR\n",
                server.run("block world 3 64 0", "block world 30 64 0", "block world 0 64 0"));
        assertEquals("world 3 64 0 AIR\n", server.run("tick 100", "block world 3 64 0"));
    }

    @Test
    void titanRepairsAndRaisesOutgoingDamageForFiveSeconds() {
        // The swords get damage values 100 and 200 and land in slots 1 and 2 after the pet. Using
        // the pet sets both to 0.
        server.run("Steve /cp pet titan", "give Steve DIAMOND_SWORD 1 100", "give Steve DIAMOND_SWORD 1 200", "use Steve 0");
        assertTrue(server.run("show Steve").contains("slot 1: DIAMOND_SWORD:0 x1\n  slot 2: DIAMOND_SWORD:0 x1\n"));
        // The pet raises a 5.0 hit to 5.5, and a hit from y 70, marked critical, to 5.75. Hits
        // taken stay 5.0. After 100 ticks, back on the ground, hits return to 5.0.
        assertEquals("Steve hits Alex for 5.5\n", server.run("hit Steve Alex"));
        assertEquals("Steve hits Alex for 5.75\n", server.run("tp Steve world 0 70 0", "hit Steve Alex"), "critical");
        assertEquals("Alex hits Steve for 5.0\n", server.run("hit Alex Steve"));
        assertEquals("Steve hits Alex for 5.0\n", server.run("tp Steve world 0 64 0", "tick 100", "hit Steve Alex"));
    }

    @Test
    void valentineGivesRegeneration() {
        use("valentine");
        assertTrue(server.run("show Steve").contains("effect REGENERATION 5 (10s left)"));
    }

    @Test
    void wizardGivesThreeSplashInstantHealthTwoPotions() {
        use("wizard");
        String shown = server.run("show Steve");
        // Three matching potions must follow the pet in slots 1 to 3, with slot 4 empty.
        assertTrue(shown.contains("slot 1: POTION:16421 x1\n  slot 2: POTION:16421 x1\n  slot 3: POTION:16421 x1\n"), shown);
        assertFalse(shown.contains("slot 4:"));
    }
}
