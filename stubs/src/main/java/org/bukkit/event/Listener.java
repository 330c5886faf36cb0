// Stand-in for the game server's API (stubs/): what the plugin manager registers.
package org.bukkit.event;

public interface Listener
{
}
