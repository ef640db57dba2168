/*
 * Defines a cancellable Bukkit event for a player using a pet. It carries the player, the pet and
 * the interact event that triggered the use, so listeners can read them or stop the use.
 */
package net.selvalor.crankedpets.events;

import net.selvalor.crankedpets.struct.Pet;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerInteractEvent;

public class PetUseEvent extends Event implements Cancellable {

    /**
     * Bukkit requires each event class to keep one static HandlerList, returned by both
     * getHandlers and getHandlerList.
     */
    private static final HandlerList handlers = new HandlerList();

    private boolean cancelled;

    private final Player player;
    private final Pet pet;
    private final PlayerInteractEvent interacteEvent;

    public PetUseEvent(Player player, Pet pet, PlayerInteractEvent event) {
        this.player = player;
        this.pet = pet;
        this.interacteEvent = event;
        // Events start uncancelled. A listener calling setCancelled(true) flips this for whoever
        // fired the event to check.
        cancelled = false;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    public Player getPlayer() {
        return player;
    }

    public Pet getPet() {
        return pet;
    }

    public PlayerInteractEvent getInteracteEvent() { return interacteEvent; }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
