// Stand-in for the client-mod API (stubs/): something on a player's screen.
package org.getspout.spoutapi.gui;

import java.util.UUID;

public interface Widget
{
    UUID getId();
}
