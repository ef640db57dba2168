/*
 * Sets item tags and player metadata through the server's test commands, then checks which players
 * each pet affects or spares. Unchanged hits are 5.0.
 */
package net.selvalor.crankedpets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The pets' rules on star items, armour sets, masks, vanish, factions and wild PvP. */
class PetRulesTest extends ServerTest {

    @BeforeEach
    void start() {
        // Alex, Bob and Carl stand three blocks from the origin along +x, +z and -x, inside the
        // area pets' range.
        server.run("tp Alex world 3 64 0", "join Bob", "tp Bob world 0 64 3", "join Carl", "tp Carl world -3 64 0");
    }

    @Test
    void ironGolemRaisesAbsorptionByTwoOnlyWhileTheReaperSetIsWorn() {
        // The four pieces carry armorSet=reaper, and together they raise absorption from 5 to 7.
        server.run("Steve /cp pet irongolem", "wear Steve 0 DIAMOND_BOOTS armorSet=reaper", "wear Steve 1 DIAMOND_LEGGINGS armorSet=reaper",
                "wear Steve 2 DIAMOND_CHESTPLATE armorSet=reaper", "wear Steve 3 DIAMOND_HELMET armorSet=reaper", "use Steve 0");
        assertTrue(server.run("show Steve").contains("effect ABSORPTION 7 (10s left)"));
        // A plain helmet breaks the set, and 6000 ticks wait out the cooldown before the next use.
        server.run("wear Steve 3 DIAMOND_HELMET", "tick 6000", "use Steve 0");
        assertTrue(server.run("show Steve").contains("effect ABSORPTION 5 (10s left)"), "the bonus is not kept for later uses");
    }

    @Test
    void krakenAddsNoDamageOnAVictimWearingTheLeviathanMask() throws Exception {
        Files.write(server.dataFile("pets/kraken.yml"), "pet:\n  outgoingDamageWhileInWater: 20\n".getBytes(StandardCharsets.UTF_8));
        server.run("Steve /cp reload", "Steve /cp pet kraken", "tick 60", "block world 0 64 0 WATER", "wear Alex 3 DIAMOND_HELMET mask=leviathan");
        // Alex's leviathan mask keeps the hit at 5.0, while Bob, who has no mask, takes the
        // kraken's 6.0.
        assertEquals("Steve hits Alex for 5.0\n", server.run("hit Steve Alex"));
        assertEquals("Steve hits Bob for 6.0\n", server.run("hit Steve Bob"));
    }

    @Test
    void snowGolemLetsAVoidHolderThrough() {
        server.run("Steve /cp pet snowgolem", "use Steve 0", "give Alex NETHER_STAR 1 0 starItem=void");
        // The void holder is told of the bypass and deals the full 5.0. Bob, without the item, is
        // still cancelled.
        assertEquals("[Alex] Void ➥ You bypassed the Snow Golem pet damage cancellation\nAlex hits Steve for 5.0\n", server.run("hit Alex Steve"));
        assertTrue(server.run("hit Bob Steve").contains("Bob's hit on Steve was cancelled"));
    }

    @Test
    void titanAddsNoDamageOnOlympusOrComboHolders() {
        server.run("Steve /cp pet titan", "use Steve 0", "give Alex NETHER_STAR 1 0 starItem=olympus", "give Bob NETHER_STAR 1 0 starItem=combo");
        // The olympus and combo holders take the base 5.0, and Carl, with neither, takes the
        // titan's 5.5.
        assertEquals("Steve hits Alex for 5.0\nSteve hits Bob for 5.0\nSteve hits Carl for 5.5\n",
                server.run("hit Steve Alex", "hit Steve Bob", "hit Steve Carl"));
    }

    @Test
    void spiderSkipsStarItemHoldersVanishedPlayersAndThoseOnTheOtherSideOfWildPvp() {
        server.run("join Dave", "tp Dave world 0 64 -3", "give Alex NETHER_STAR 1 0 starItem=ignitedholograph",
                "give Bob NETHER_STAR 1 0 starItem=combo", "meta Carl vanished true", "meta Dave wildpvp true",
                "join Eve", "tp Eve world 5 64 5", "Steve /cp pet spider", "use Steve 0");
        // The ignitedholograph and combo star items, vanish and wild PvP each spare their player,
        // so only Eve at 5 64 5 is webbed.
        assertEquals("world 3 64 0 AIR\nworld 0 64 3 AIR\nworld -3 64 0 AIR\nworld 0 64 -3 AIR\nworld 5 64 5 WEB\n",
                server.run("block world 3 64 0", "block world 0 64 3", "block world -3 64 0", "block world 0 64 -3", "block world 5 64 5"));

        // After the webs clear, Dave, who is in wild PvP, uses the spider. Neither Steve at the
        // origin nor Eve, both outside wild PvP, is webbed.
        server.run("tick 100", "/cp pet spider Dave", "use Dave 0");
        assertEquals("world 0 64 0 AIR\nworld 5 64 5 AIR\n", server.run("block world 0 64 0", "block world 5 64 5"));
        // Once Eve is in wild PvP too, and 18000 ticks have passed the cooldown, Dave's spider
        // webs her.
        server.run("meta Eve wildpvp true", "tick 18000", "use Dave 0");
        assertEquals("world 5 64 5 WEB\n", server.run("block world 5 64 5"), "both in wild PvP");
    }

    @Test
    void proteinBuffsOnlyAlliesOutsideWildPvp() {
        // Alex is an ally but in wild PvP, Bob is an ally outside it, and Carl is in another
        // faction. Only Steve and Bob get strength.
        server.run("meta Alex wildpvp true", "meta Alex faction red", "meta Steve faction red", "meta Bob faction red",
                "meta Carl faction blue", "Steve /cp pet protein", "use Steve 0");
        assertFalse(server.run("show Alex").contains("INCREASE_DAMAGE"));
        assertTrue(server.run("show Bob").contains("effect INCREASE_DAMAGE 3 (4s left)"));
        assertFalse(server.run("show Carl").contains("INCREASE_DAMAGE"));
        assertTrue(server.run("show Steve").contains("effect INCREASE_DAMAGE 3 (4s left)"));
    }
}
