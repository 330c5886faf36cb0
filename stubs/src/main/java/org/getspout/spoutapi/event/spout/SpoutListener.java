// Stand-in for the client-mod API (stubs/): a listener for the client mod's own events, registered
// for custom events.
package org.getspout.spoutapi.event.spout;

import org.bukkit.event.Listener;

public class SpoutListener implements Listener
{
    public void onSpoutCraftEnable(SpoutCraftEnableEvent event)
    {
    }
}
