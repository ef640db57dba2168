/*
 * Contract for pets whose ability runs continuously and can be switched off.
 */
package net.selvalor.crankedpets.struct;

import org.bukkit.entity.Player;

public interface PassivePet {
    void passiveAbility(Player player);
    void disablePassiveAbility(Player player);
}
