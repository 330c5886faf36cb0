// Stand-in for the game server's API (stubs/): a player clicked with the item in hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event
{
    private final Player player;
    private final Action action;

    /**
     * Bukkit's event also carries the item, clicked block and block face.
     */
    public PlayerInteractEvent(Player player, Action action)
    {
        super(Type.PLAYER_INTERACT);
        this.player = player;
        this.action = action;
    }

    public Player getPlayer() { return player; }

    public Action getAction() { return action; }

    @Override
    public void callOn(Listener listener)
    {
        if (listener instanceof PlayerListener playerListener)
            playerListener.onPlayerInteract(this);
    }
}
