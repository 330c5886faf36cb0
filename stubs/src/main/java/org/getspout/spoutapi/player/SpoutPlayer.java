// Stand-in for the client-mod API (stubs/): with the client mod on the server every player is a
// SpoutPlayer; only those running Spoutcraft have it enabled.
package org.getspout.spoutapi.player;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.getspout.spoutapi.gui.Screen;

public class SpoutPlayer extends Player
{
    private final boolean spoutCraft;
    private final Screen mainScreen = new Screen();

    public SpoutPlayer(World world, Location location, String name, boolean spoutCraft)
    {
        super(world, location, name);
        this.spoutCraft = spoutCraft;
    }

    public boolean isSpoutCraftEnabled() { return spoutCraft; }

    public Screen getMainScreen() { return mainScreen; }
}
