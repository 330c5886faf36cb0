// Stand-in for the client-mod API (stubs/): a listener for input events, registered for custom
// events.
package org.getspout.spoutapi.event.input;

import org.bukkit.event.Listener;

public class InputListener implements Listener
{
    public void onKeyPressedEvent(KeyPressedEvent event)
    {
    }
}
