// Stand-in for the client-mod API (stubs/): a Spoutcraft player pressed a key on some screen.
package org.getspout.spoutapi.event.input;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.getspout.spoutapi.gui.ScreenType;
import org.getspout.spoutapi.keyboard.Keyboard;
import org.getspout.spoutapi.player.SpoutPlayer;

/**
 * Holds the player, pressed key and open screen; callOn passes it only to InputListener instances.
 */
public class KeyPressedEvent extends Event
{
    private final SpoutPlayer player;
    private final Keyboard key;
    private final ScreenType screenType;

    public KeyPressedEvent(SpoutPlayer player, Keyboard key, ScreenType screenType)
    {
        super(Type.CUSTOM_EVENT);
        this.player = player;
        this.key = key;
        this.screenType = screenType;
    }

    public SpoutPlayer getPlayer() { return player; }

    public Keyboard getKey() { return key; }

    public ScreenType getScreenType() { return screenType; }

    @Override
    public void callOn(Listener listener)
    {
        if (listener instanceof InputListener inputListener)
            inputListener.onKeyPressedEvent(this);
    }
}
