// Stand-in for the game server's API (stubs/): what a player did with the item in hand.
package org.bukkit.event.block;

public enum Action
{
    /**
     * Bukkit also has block-click and PHYSICAL actions.
     */
    LEFT_CLICK_AIR, RIGHT_CLICK_AIR
}
