// Stand-in for the client-mod API (stubs/): a player who joined runs Spoutcraft.
package org.getspout.spoutapi.event.spout;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.getspout.spoutapi.player.SpoutPlayer;

/**
 * Holds the player; callOn passes it only to SpoutListener instances.
 */
public class SpoutCraftEnableEvent extends Event
{
    private final SpoutPlayer player;

    public SpoutCraftEnableEvent(SpoutPlayer player)
    {
        super(Type.CUSTOM_EVENT);
        this.player = player;
    }

    public SpoutPlayer getPlayer() { return player; }

    @Override
    public void callOn(Listener listener)
    {
        if (listener instanceof SpoutListener spoutListener)
            spoutListener.onSpoutCraftEnable(this);
    }
}
