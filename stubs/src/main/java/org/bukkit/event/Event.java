// Stand-in for the game server's API (stubs/): an event, handed to the listeners registered for its
// type.
package org.bukkit.event;

public abstract class Event
{
    public enum Type { PLAYER_INTERACT, ENTITY_DAMAGE, EXPLOSION_PRIME, CUSTOM_EVENT }

    public enum Priority { Low, Highest }

    private final Type type;
    private boolean cancelled;

    protected Event(Type type) { this.type = type; }

    public Type getType() { return type; }

    public boolean isCancelled() { return cancelled; }

    /**
     * Every event can be cancelled here, whereas in Bukkit only Cancellable ones can.
     */
    public void setCancelled(boolean cancel) { cancelled = cancel; }

    /** Calls the listener's method for this event, where the listener has one. */
    public abstract void callOn(Listener listener);
}
