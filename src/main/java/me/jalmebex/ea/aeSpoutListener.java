/*
 * When a player's SpoutCraft client is enabled, this attaches a new label to that player's main
 * screen at the x and y given to the constructor, and stores the label's widget id in
 * plugin.arrowLabels under the player's name.
 */
package me.jalmebex.ea;

import org.getspout.spoutapi.event.spout.SpoutCraftEnableEvent;
import org.getspout.spoutapi.event.spout.SpoutListener;
import org.getspout.spoutapi.gui.GenericLabel;

public class aeSpoutListener extends SpoutListener
{
    ea plugin;
    int x;
    int y;

    public aeSpoutListener(ea instance, int x, int y)
    {
        plugin = instance;
        this.x = x;
        this.y = y;
    }

    @Override
    public void onSpoutCraftEnable(SpoutCraftEnableEvent event)
    {
        // Puts the arrow type label on the player's screen. all finds it again by the id kept
        // under the player's name.
        GenericLabel label = new GenericLabel();
        label.setX(x);
        label.setY(y);
        event.getPlayer().getMainScreen().attachWidget(label);
        plugin.arrowLabels.put(event.getPlayer().getName(),label.getId());
    }
}
