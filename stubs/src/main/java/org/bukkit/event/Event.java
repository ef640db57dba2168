// Stand-in for Bukkit 1.8.8's org.bukkit.event.Event. The stand-in server dispatches by the
// handler's parameter type, so the handler list is not consulted.
package org.bukkit.event;

public abstract class Event {
    /**
     * One list shared by every event, where each Bukkit event class declares its own.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
