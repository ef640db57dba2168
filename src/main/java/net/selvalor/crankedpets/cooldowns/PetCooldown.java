/*
 * Defines a named pet cooldown whose length, in seconds, goes straight to CurrentCooldown.
 */
package net.selvalor.crankedpets.cooldowns;

import net.selvalor.crankedutils.utils.cache.cooldown.CurrentCooldown;

public class PetCooldown extends CurrentCooldown {

    public PetCooldown(String name, int durationInSeconds) {
        super(name, durationInSeconds);
    }
}
