// Stand-in for the game server's API (stubs/): the visual effects a world can play.
package org.bukkit;

public enum Effect
{
    /**
     * Bukkit's Effect has many more values.
     */
    SMOKE
}
